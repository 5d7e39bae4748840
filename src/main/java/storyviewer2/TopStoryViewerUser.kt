package storyviewer2

/**
 * storyViewCount is the only mutable field and can be updated in place.
 */
data class TopStoryViewerUser(
    val storyViewerGenericId: String,
    val storyId: String,
    val userId: String,
    val userName: String?,
    val fullName: String?,
    val profilePicUrl: String?,
    val seenUnixTime: Long,

    var storyViewCount: Int
)
