package app.profileviewer.data

import app.dispatch.ActionDispatcher
import app.profileviewer.ProfileViewer
import app.profileviewer.ProfileViewerLocalDataSource
import app.resource.Resource
import io.reactivex.Observable
import sh.d_2

class ProfileViewerRepository(profileViewerLocalDataSource: ProfileViewerLocalDataSource) {

    val localDataSource = profileViewerLocalDataSource

    /**
     * Each call wraps a new ActionDispatcher built over this repository, and nothing is kept
     * between calls.
     */
    fun observeProfileViewers(): Observable<Resource<List<ProfileViewer>>> {

        return d_2(
                    ActionDispatcher(this)
        )
    }


}
