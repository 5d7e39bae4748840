package app.store

import app.friendship.list.FriendshipUserModel

/**
 * One row of the `following` table: a user the session owner follows.
 */
data class FollowingUser(
    @JvmField val userId: String,
    @JvmField val username: String?,
    @JvmField
    val fullName: String?,
    @JvmField val isPrivate: Boolean?,
    @JvmField val sessionOwnerUserId: String?,
    @JvmField val profilePicId: String?,
    @JvmField val profilePicUrl: String?,
    @JvmField val isVerified: Boolean?
) {
    val accountId: String get() = userId
    val id: String get() = userId

    /** A following row as a list model, built as FollowListObserver builds it. */
    fun asModel() = FriendshipUserModel(userId, username, fullName, isPrivate, profilePicId, profilePicUrl, isVerified, true, false, false)
}
