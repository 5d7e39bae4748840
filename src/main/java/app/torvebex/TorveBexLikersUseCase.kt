/*
 * Supplies one shared top-liker stream. The first transform call builds an Observable from an
 * ActionDispatcher that is given this use case, shares it, and caches it in cachedFeed. Later
 * calls return that same instance and ignore the argument.
 */
package app.torvebex

import app.likers2.TopLikerUser
import app.beldevel.BeldeVelRepository
import app.resource.Resource
import app.transform.Transformer
import feed.SelfUserFeedRepository
import app.dispatch.ActionDispatcher
import io.reactivex.Observable as n_2
import io.reactivex.ObservableOnSubscribe

class TorveBexLikersUseCase(@JvmField val selfBeldeVelRepository: BeldeVelRepository, @JvmField val selfUserFeedRepository: SelfUserFeedRepository) :
    Transformer<Void, n_2<Resource<List<TopLikerUser>>>> {
    @JvmField var cachedFeed: n_2<Resource<List<TopLikerUser>>>? = null

    @JvmField val feedItems = ArrayList<TopLikerUser>()

    @Suppress("UNCHECKED_CAST")
    override fun transform(upstream: Void?): n_2<Resource<List<TopLikerUser>>> {
        cachedFeed?.let {
            return it
        }

        // share() lets concurrent subscribers use one upstream run; once all of them dispose, the
        // next subscription starts it again.
        return n_2.create(ActionDispatcher(this) as ObservableOnSubscribe<Resource<List<TopLikerUser>>>).share().also {
            cachedFeed = it
        }
    }
}
