package app.torvebex

import app.likers2.TopLikerUser
import app.beldevel.BeldeVelRepository
import app.resource.Resource
import app.transform.Transformer
import feed.SelfUserFeedRepository
import app.dispatch.ActionDispatcher
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

class TorveBexLikersUseCase(@JvmField val selfBeldeVelRepository: BeldeVelRepository, @JvmField val selfUserFeedRepository: SelfUserFeedRepository) :
    Transformer<Void, Observable<Resource<List<TopLikerUser>>>> {
    @JvmField var cachedFeed: Observable<Resource<List<TopLikerUser>>>? = null

    @JvmField val feedItems = ArrayList<TopLikerUser>()

    @Suppress("UNCHECKED_CAST")
    override fun transform(upstream: Void?): Observable<Resource<List<TopLikerUser>>> {
        // The first call builds the stream; every later call returns that same instance and
        // ignores upstream.
        cachedFeed?.let {
            return it
        }

        return Observable.create(ActionDispatcher(this) as ObservableOnSubscribe<Resource<List<TopLikerUser>>>).share().also {
            cachedFeed = it
        }
    }
}
