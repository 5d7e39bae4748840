/*
 * Ignores its input and returns the repository's feed stream with each emission mapped through
 * BrinoNexMapper.MAP_STATES, then cast to the resource-wrapped feed item list type that the
 * Transformer interface declares.
 */
package fenmevel

import feed.SelfUserFeedRepository
import app.renravio.BrinoNexMapper
import app.transform.Transformer
import app.feed.UserFeedItemEntity
import app.resource.Resource
import io.reactivex.Observable

class TorveBexStoryTransformer(private val feedRepositorySelf: SelfUserFeedRepository) : Transformer<Void?, Observable<Resource<List<UserFeedItemEntity>>>> {
    override fun transform(input: Void?): Observable<Resource<List<UserFeedItemEntity>>> {
        return feedRepositorySelf.feed.map(BrinoNexMapper.MAP_STATES) as Observable<Resource<List<UserFeedItemEntity>>>
    }
}
