/*
 * Immutable user record for friendship lists; only userId is required, and every other attribute
 * may be null.
 */
package app.friendship.list

data class FriendshipUserModel(
    val userId: String,
    val username: String?,
    val fullName: String?,
    val isPrivate: Boolean?,
    val profilePicId: String?,
    val profilePicUrl: String?,
    val isVerified: Boolean?,
    @JvmField
    val following: Boolean?,
    val followedBy: Boolean?,
    @JvmField
    val outgoingRequest: Boolean?
)
