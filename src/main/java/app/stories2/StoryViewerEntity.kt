/*
 * Holds one story viewer record: the story and generic id it belongs to, the viewer's id, names
 * and picture URL, and the time the story was seen. SerializedName fixes the Gson keys of the user
 * fields, and seenUnixTime is the only field that can change.
 */
package app.stories2

import com.google.gson.annotations.SerializedName

class StoryViewerEntity constructor(@JvmField val storyViewerGenericId: String,
                                    @JvmField
                                    val storyId: String,
                                    @SerializedName("userId") @JvmField val userId: String,
                                    @SerializedName("userName") @JvmField val userName: String,
                                    @SerializedName("fullName") @JvmField val fullName: String,
                                    @SerializedName("profilePicUrl") @JvmField val profilePicUrl: String,
                                    @SerializedName("seenUnixTime") @JvmField var seenUnixTime: Long) {
}
