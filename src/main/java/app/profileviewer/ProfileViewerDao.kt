/*
 * Declares inserting one profile viewer and reading all of them, reactively.
 */
package app.profileviewer

import io.reactivex.Completable as a_2
import io.reactivex.Single as t_2

abstract class ProfileViewerDao {
    abstract fun insertProfileViewer(profileViewer: ProfileViewer): a_2

    abstract fun getProfileViewers(): t_2<List<ProfileViewer>>
}
