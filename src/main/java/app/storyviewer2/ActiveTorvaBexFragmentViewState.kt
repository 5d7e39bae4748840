/*
 * Holds an immutable snapshot of the viewer screen: the query, list type, loaded viewers and pro
 * flags. The view model replaces it with copies.
 */
package app.storyviewer2

import android.view.View
import app.resource.Resource
import app.stories2.StoryViewerEntity

data class ActiveTorvaBexFragmentViewState(
    val query: String,
    @JvmField
    val viewersListType: ViewersListType,
    @JvmField
    val torvaBexResponseResource: Resource<List<StoryViewerEntity>>,
    @JvmField
    val isUserPro: Boolean,
    @JvmField
    val shouldShowPremiumDialog: Boolean
) {

    /**
     * True for ALL_VIEWERS and NOT_VIEWED_YET whatever the pro status. For the other three types
     * it is true only when isUserPro.
     */
    fun isPremiumRestricted(): Boolean {
        return viewersListType == ViewersListType.ALL_VIEWERS
                || viewersListType == ViewersListType.NOT_VIEWED_YET
                || isUserPro
    }

    /**
     * For example, FIRST_VIEWERS for a user who is not pro gives VISIBLE, and any pro user gives
     * GONE.
     */
    fun getPremiumVisibility(): Int {
        return if (isPremiumRestricted()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
