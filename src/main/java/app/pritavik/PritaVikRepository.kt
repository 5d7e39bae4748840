/*
 * Hands out one shared Observable of stored PritaVik entities, built on first request from an
 * ActionDispatcher given this repository, so all subscribers share one upstream.
 */
package app.pritavik

import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.resource.Status
import database.PritaVikEntity
import database.PritaVikRepository as PritaVikLocalDataSource
import io.reactivex.Observable as n_2
import app.dispatch.ActionDispatcher

class PritaVikRepository(
    @JvmField
    val pritaVikLocalDataSource: PritaVikLocalDataSource,
    @JvmField
    val myFriendshipRepository: FriendshipListRepository,
) {

    /**
     * Null until the first getPritaVik call, then reused by every later call.
     */
    @JvmField
    var cachedState: n_2<Resource<List<PritaVikEntity>>>? = null

    /**
     * Locking stops two threads from both seeing null and building two separate streams.
     */
    @Synchronized
    fun getPritaVik(): n_2<Resource<List<PritaVikEntity>>> {
        if (cachedState != null) {
            return cachedState!!
        }
        // Built once and shared by all later callers
        cachedState = n_2.create(ActionDispatcher(this) as io.reactivex.ObservableOnSubscribe<Resource<List<PritaVikEntity>>>).share()
        return cachedState!!
    }
}
