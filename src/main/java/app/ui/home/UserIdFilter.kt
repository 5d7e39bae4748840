/*
 * Keeps profile viewers whose userId equals the given id; a null id matches only null userIds.
 */
package app.ui.home

import app.profileviewer.ProfileViewer

class UserIdFilter(val userId: String?) : (List<ProfileViewer>) -> List<ProfileViewer> {
    override fun invoke(profileViewers: List<ProfileViewer>): List<ProfileViewer> {
        return profileViewers.filter { profileViewer ->
            profileViewer.userId == userId
        }
    }

}
