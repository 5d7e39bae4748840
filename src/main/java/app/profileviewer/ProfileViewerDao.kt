package app.profileviewer

import io.reactivex.Completable
import io.reactivex.Single
/**
 * Storage contract for profile viewers, with one insert and one list query.
 */
abstract class ProfileViewerDao {
    abstract fun insertProfileViewer(profileViewer: ProfileViewer): Completable

    abstract fun getProfileViewers(): Single<List<ProfileViewer>>
}
