package app.follower

import app.friendship.list.FriendshipUserModel

/**
 * One row of the `follower` table: a user who follows the session owner.
 */
data class FollowerItem(
    @JvmField
    val userId: String,
    @JvmField
    val userName: String?,
    @JvmField val userFullName: String?,
    @JvmField
    val isPrivate: Boolean?,
    @JvmField
    val profilePicId: String?,
    @JvmField
    val profilePicUrl: String?,
    @JvmField val isVerified: Boolean?
) {
    val accountId: String get() = userId
    val id: String get() = userId
    val username: String? get() = userName
    val fullName: String? get() = userFullName

    /** A follower row as a list model, built as FollowListObserver builds it. */
    fun asModel() = FriendshipUserModel(userId, userName, userFullName, isPrivate, profilePicId, profilePicUrl, isVerified, false, false, false)
}
