/*
 * Holds one user profile parsed by Gson and lets it pass between Android components as a
 * Parcelable. The parcel constructor rebuilds an instance by reading fields in exactly the order
 * writeToParcel writes them, so the two must change together. Nullable booleans, integers and the
 * nested friendship status use an int presence flag, while strings rely on Parcel's own null
 * handling.
 */
package com.talmetec.inreports.data.remote.story.model

import android.os.Parcel
import android.os.Parcelable
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import com.google.gson.annotations.SerializedName

data class StoryUser(
        @SerializedName("pk") val pk: String,
        @SerializedName("username") val userName: String?,
        @SerializedName("full_name") val fullName: String?,
        @SerializedName("is_private") val isPrivate: Boolean?,
        @SerializedName("profile_pic_url") val profilePicUrl: String?,
        @SerializedName("profile_pic_id") val profilePicId: String?,
        @SerializedName("is_verified") val isVerified: Boolean?,
        @SerializedName("mutual_followers_count") val mutualFollowersCount: Int?,
        @SerializedName("friendship_status") var friendshipStatus: UserFriendshipStatus?,
        @SerializedName("latest_reel_media") val latestReelMedia: Int?
) : Parcelable {
    /**
     * Any reorder here or in writeToParcel shifts every later read onto the wrong values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else UserFriendshipStatus.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
    )

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pk)
        out.writeString(userName)
        out.writeString(fullName)
        val isPrivate = this.isPrivate
        if (isPrivate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPrivate) 1 else 0)
        }
        out.writeString(profilePicUrl)
        out.writeString(profilePicId)
        val isVerified = this.isVerified
        if (isVerified == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVerified) 1 else 0)
        }
        val mutualFollowersCount = this.mutualFollowersCount
        if (mutualFollowersCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mutualFollowersCount)
        }
        // friendshipStatus is a var, so it is copied to a local to get a stable value that
        // smart-casts after the null check.
        val friendshipStatus = this.friendshipStatus
        if (friendshipStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            friendshipStatus.writeToParcel(out, flags)
        }
        val latestReelMedia = this.latestReelMedia
        if (latestReelMedia == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(latestReelMedia)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryUser> = object : Parcelable.Creator<StoryUser> {
            override fun createFromParcel(parcel: Parcel) = StoryUser(parcel)
            override fun newArray(size: Int) = arrayOfNulls<StoryUser?>(size)
        }
    }
}
