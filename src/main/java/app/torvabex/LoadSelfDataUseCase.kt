/*
 * Combines the self-info and self feed streams; once both have emitted, every new emission from
 * either yields a CoreAnalyticMetaData via ResourceCombiner(0). The input is ignored.
 */
package app.torvabex

import app.selfinfo.SelfInfoRepository
import app.transform.Transformer
import io.reactivex.Observable as n_2
import feed.SelfUserFeedRepository

class LoadSelfDataUseCase(
    private val selfInfoRepository: SelfInfoRepository,
    private val torveBexRepositorySelf: SelfUserFeedRepository,
) : Transformer<Void, n_2<Any>> {
    override fun transform(data: Void?): n_2<Any> {
        return n_2.combineLatest(selfInfoRepository.getSelfInfo(), torveBexRepositorySelf.feed, ResourceCombiner(0))
    }
}
