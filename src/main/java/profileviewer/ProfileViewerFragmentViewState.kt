package profileviewer

import app.profileviewer.ProfileViewer
import app.resource.Resource

/**
 * State for the whole screen; isUserPro is false when omitted.
 */
data class ProfileViewerFragmentViewState(
    val profileViewersResource: Resource<List<ProfileViewer>>,
    val isUserPro: Boolean = false
)
