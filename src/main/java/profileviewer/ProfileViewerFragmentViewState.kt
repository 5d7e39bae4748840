/*
 * Holds the profile viewers list resource and whether the user is pro.
 */
package profileviewer

import app.profileviewer.ProfileViewer
import app.resource.Resource

data class ProfileViewerFragmentViewState(
    @JvmField
    val profileViewersResource: Resource<List<ProfileViewer>>,
    @JvmField
    val isUserPro: Boolean = false
)
