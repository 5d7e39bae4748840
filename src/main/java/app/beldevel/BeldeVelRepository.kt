package app.beldevel

import app.dispatch.ActionDispatcher
import app.likers.SelfBeldeVelEntity
import app.likers.SelfBeldeVelRepository
import app.likers2.TopLikerUser
import app.resource.Resource
import dh.g_2
import dh.n_2
import fetchedtime.FetchedTimeHolder
import instagram2.InstagramApiHolder

class BeldeVelRepository(
    private val beldeVelRemoteDataSource: InstagramApiHolder,
    @JvmField val beldeVelLocalDataSource: SelfBeldeVelRepository,
    private val fetchedTimePreferencesController: FetchedTimeHolder,
    @JvmField val mediaLikerMapper: MediaLikerMapper
) {
    /**
     * One stream per media id, kept for the repository's lifetime; entries are never removed.
     */
    private var likersFlowCache = HashMap<String, g_2<Resource<List<SelfBeldeVelEntity>>>>()

    fun getBeldeVel(mediaId: String): g_2<Resource<List<SelfBeldeVelEntity>>> {
        // A repeat id returns the stored stream rather than building another.
        if (likersFlowCache.containsKey(mediaId)) {
            return likersFlowCache[mediaId]!!
        } else {
            likersFlowCache[mediaId] = ph.c_2<Resource<List<SelfBeldeVelEntity>>>({

            }, 3).g()
        }
        return likersFlowCache[mediaId]!!
    }

    /**
     * Not cached: each call builds a new stream.
     */
    fun getTorveBexFlow(): n_2<Resource<List<TopLikerUser>>> = sh.d_2<Resource<List<TopLikerUser>>>(ActionDispatcher(this))
}
