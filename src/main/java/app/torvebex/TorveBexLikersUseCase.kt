package app.torvebex

import app.likers2.TopLikerUser
import app.beldevel.BeldeVelRepository
import app.resource.Resource
import app.transform.Transformer
import feed.SelfUserFeedRepository
import app.dispatch.ActionDispatcher
import io.reactivex.Observable as n_2

class TorveBexLikersUseCase(@JvmField val selfBeldeVelRepository: BeldeVelRepository, @JvmField val selfUserFeedRepository: SelfUserFeedRepository) :
    Transformer<Void, n_2<Resource<List<TopLikerUser>>>> {
    @JvmField var cachedFeed: n_2<Resource<List<TopLikerUser>>>? = null

    @JvmField val feedItems = ArrayList<TopLikerUser>()

    override fun transform(upstream: Void?): n_2<Resource<List<TopLikerUser>>> {
        // The first call builds the stream; every later call returns that same instance and
        // ignores upstream.
        cachedFeed?.let {
            return it
        }

        return n_2.create(ActionDispatcher(this)).share().also {
            cachedFeed = it
        }
    }
}
