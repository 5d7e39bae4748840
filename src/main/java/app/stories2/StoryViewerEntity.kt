package app.stories2

import of.SerializedName

/**
 * seenUnixTime is the only mutable field. No equals is defined, so instances compare by identity.
 */
class StoryViewerEntity constructor(val storyViewerGenericId: String,
                                    val storyId: String,
                                    @SerializedName("userId") val userId: String,
                                    @SerializedName("userName") val userName: String,
                                    @SerializedName("fullName") val fullName: String,
                                    @SerializedName("profilePicUrl") val profilePicUrl: String,
                                    @SerializedName("seenUnixTime") var seenUnixTime: Long) {
}
