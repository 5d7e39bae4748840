package app.torvebex

import app.likers2.TopLikerUser
import app.beldevel.BeldeVelRepository
import app.resource.Resource
import app.transform.Transformer
import feed.SelfUserFeedRepository
import dh.n_2

class TorveBexLikersUseCase(private val selfBeldeVelRepository: BeldeVelRepository, private val selfUserFeedRepository: SelfUserFeedRepository) :
    Transformer<Void, n_2<Resource<List<TopLikerUser>>>> {
    private var cachedFeed: n_2<Resource<List<TopLikerUser>>>? = null

    private val feedItems = ArrayList<TopLikerUser>()

    override fun transform(upstream: Void?): n_2<Resource<List<TopLikerUser>>> {
        // The first call builds the stream; every later call returns that same instance and
        // ignores upstream.
        cachedFeed?.let {
            return it
        }

        return sh.d_2<Resource<List<TopLikerUser>>> {

        }.w().also {
            cachedFeed = it
        }
    }
}
