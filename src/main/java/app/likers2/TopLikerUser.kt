/*
 * Immutable value holding a liker's ids, names, picture URL and like count; equality covers every
 * field.
 */
package app.likers2

data class TopLikerUser(
    val mediaUserLikeGenericId: String,
    val mediaId: String,
    @JvmField
    val userId: String,
    @JvmField
    val userName: String,
    @JvmField
    val fullName: String,
    @JvmField
    val profilePicUrl: String,
    @JvmField
    val likeCount: Int
)
