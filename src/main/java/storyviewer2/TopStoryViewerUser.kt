/*
 * Describes one viewer of a story, including the seen time and a view count that can be changed.
 */
package storyviewer2

data class TopStoryViewerUser(
    val storyViewerGenericId: String,
    val storyId: String,
    @JvmField
    val userId: String,
    @JvmField
    val userName: String?,
    @JvmField
    val fullName: String?,
    @JvmField
    val profilePicUrl: String?,
    val seenUnixTime: Long,

    @JvmField
    var storyViewCount: Int
)
