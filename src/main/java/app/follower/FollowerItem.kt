package app.follower

/**
 * One row of the `follower` table: a user who follows the session owner.
 */
data class FollowerItem(
    @JvmField val userId: String,
    @JvmField val userName: String?,
    @JvmField val userFullName: String?,
    @JvmField val isPrivate: Boolean?,
    @JvmField val profilePicId: String?,
    @JvmField val profilePicUrl: String?,
    @JvmField val isVerified: Boolean?
)
