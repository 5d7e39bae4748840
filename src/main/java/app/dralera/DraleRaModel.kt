package app.dralera

data class DraleRaModel(
    val userId: String,
    val username: String?,
    val fullName: String?,
    val isPrivate: Boolean?,
    val profilePicId: String?,
    val profilePicUrl: String?,
    val likeCount: Int,
)
