/*
 * Exposes profile viewers as an Observable built with Observable.create around an ActionDispatcher
 * that is given this repository and its local data source. Each subscription runs that dispatcher
 * anew. The cast to ObservableOnSubscribe is unchecked, so the dispatcher must emit this Resource
 * type.
 */
package app.profileviewer.data

import app.dispatch.ActionDispatcher
import app.profileviewer.ProfileViewer
import app.profileviewer.ProfileViewerRepository as ProfileViewerLocalDataSource
import app.resource.Resource
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observable.create as d_2

class ProfileViewerRepository(profileViewerLocalDataSource: ProfileViewerLocalDataSource) {

    @JvmField
    val localDataSource = profileViewerLocalDataSource

    @Suppress("UNCHECKED_CAST")
    fun observeProfileViewers(): Observable<Resource<List<ProfileViewer>>> {

        return d_2(
                    ActionDispatcher(this) as ObservableOnSubscribe<Resource<List<ProfileViewer>>>
        )
    }


}
