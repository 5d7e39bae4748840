/*
 * The screen's state: the resource of top viewers plus whether the user is pro.
 */
package app.ui.listeners

import app.resource.Resource
import storyviewer2.TopStoryViewerUser

data class TopTorvaBexFragmentViewState(
    @JvmField
    val fenmeTroResource: Resource<List<TopStoryViewerUser>>,
    @JvmField
    val isUserPro: Boolean = false
)
