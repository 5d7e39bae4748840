/*
 * Snapshot of the detail screen, replaced whole through copy on each change. Every resource starts
 * null in the fragment's initial state, and the two flags record which sections are expanded.
 */
package app.ui.home

import app.profileviewer.ProfileViewer
import app.resource.Resource
import app.secret.user.User
import app.storydetail.AvatarModel
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo

data class MySecretDetailViewState(
    @JvmField
    val mySecretUserEntity: User,
    @JvmField
    val friendshipResponseResource: Resource<UserFriendshipStatus>?,
    @JvmField
    val userInfo: Resource<UserInfo>?,
    @JvmField
    val profileViewerInfo: Resource<List<ProfileViewer>>?,
    val viewedMyStoriesViewStateListResource: Resource<List<AvatarModel>>?,
    @JvmField
    val blockedMeExpanded: Boolean,
    @JvmField
    val profileViewExpanded: Boolean,
    @JvmField
    val hasSubscription: Boolean
) {
    /**
     * Falls back to userName when fullName is empty, e.g. fullName "" and userName "a" gives "a".
     */
    fun getDisplayName(): String {
        return if (mySecretUserEntity.fullName.isNotEmpty()) {
            mySecretUserEntity.fullName
        } else {
            mySecretUserEntity.userName
        }
    }
}
