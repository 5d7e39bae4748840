/*
 * One adapter row: a user resource that can be replaced in place, plus the page type it belongs
 * to.
 */
package app.friendship.list

import app.friendship.MyFriendshipState
import app.resource.Resource

data class FriendshipUserListItemViewState(
    @JvmField
    var friendshipUserModel: Resource<FriendshipUserModel>,
    val friendshipListPageType: MyFriendshipState
)
