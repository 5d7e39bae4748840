/*
 * Immutable record of one user's profile details and like count; most profile fields may be null.
 */
package app.dralera

data class DraleRaModel(
    val userId: String,
    @JvmField
    val username: String?,
    @JvmField
    val fullName: String?,
    val isPrivate: Boolean?,
    val profilePicId: String?,
    @JvmField
    val profilePicUrl: String?,
    @JvmField
    val likeCount: Int,
)
