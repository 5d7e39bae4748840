package app.pritavik

import app.friendship5.FriendshipListRepository
import app.resource.Resource
import app.resource.Status
import database.PritaVikEntity
import database.PritaVikLocalDataSource
import dh.n_2
import sh.d_2
import app.dispatch.ActionDispatcher

class PritaVikRepository(
    val pritaVikLocalDataSource: PritaVikLocalDataSource,
    val myFriendshipRepository: FriendshipListRepository,
) {

    var cachedState: n_2<Resource<List<PritaVikEntity>>>? = null

    @Synchronized
    fun getPritaVik(): n_2<Resource<List<PritaVikEntity>>> {
        if (cachedState != null) {
            return cachedState!!
        }
        // Built once and shared by all later callers
        cachedState = d_2<Resource<List<PritaVikEntity>>>(ActionDispatcher(this)).w()
        return cachedState!!
    }
}
