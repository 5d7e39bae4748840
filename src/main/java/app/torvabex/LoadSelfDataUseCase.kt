package app.torvabex

import app.selfinfo.SelfInfoRepository
import app.transform.Transformer
import io.reactivex.Observable
import feed.SelfUserFeedRepository

class LoadSelfDataUseCase(
    private val selfInfoRepository: SelfInfoRepository,
    private val torveBexRepositorySelf: SelfUserFeedRepository,
) : Transformer<Void, Observable<Any>> {
    /**
     * The input is unused; the self info and feed sources are combined through
     * ResourceCombiner(0).
     */
    override fun transform(data: Void?): Observable<Any> {
        return Observable.combineLatest(selfInfoRepository.getSelfInfo(), torveBexRepositorySelf.feed, ResourceCombiner(0))
    }
}
