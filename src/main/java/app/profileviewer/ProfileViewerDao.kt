package app.profileviewer

import dh.a_2
import dh.t_2

/**
 * Storage contract for profile viewers, with one insert and one list query.
 */
abstract class ProfileViewerDao {
    abstract fun insertProfileViewer(profileViewer: ProfileViewer): a_2

    abstract fun getProfileViewers(): t_2<List<ProfileViewer>>
}
