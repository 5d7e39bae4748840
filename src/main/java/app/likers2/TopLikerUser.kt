package app.likers2

/**
 * Data class equality compares every field, including likeCount.
 */
data class TopLikerUser(
    val mediaUserLikeGenericId: String,
    val mediaId: String,
    val userId: String,
    val userName: String,
    val fullName: String,
    val profilePicUrl: String,
    val likeCount: Int
)
