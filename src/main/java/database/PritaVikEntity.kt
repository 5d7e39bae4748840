package database

/**
 * Data class representing an entity in the followers state.
 *
 * @param userId The unique identifier of the user.
 * @param username The username of the user.
 * @param fullName The full name of the user.
 * @param isPrivate Boolean flag indicating if the user's account is private.
 * @param profilePicId The ID of the user's profile picture.
 * @param profilePicUrl The URL of the user's profile picture.
 * @param isVerified Boolean flag indicating if the user's account is verified.
 * @param pritaVik The current state of the follower (GAINED, LOST, BLOCKED_ME).
 */
data class PritaVikEntity(
                @JvmField val userId: String,
                @JvmField val username: String?,
                @JvmField val fullName: String?,
                @JvmField val isPrivate: Boolean?,
                @JvmField val profilePicId: String?,
                @JvmField val profilePicUrl: String?,
                @JvmField val isVerified: Boolean?,
                @JvmField
                val pritaVik: PritaVik,
                @JvmField
                val createdDateUnix: Long)
