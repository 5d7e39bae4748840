/*
 * Carries one story viewer mapped by Gson from the JSON keys and flattens it into an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep: values go out and come
 * back in constructor order with no keys, so adding or reordering a field means changing both
 * sides.
 */
package com.talmetec.inreports.data.remote.storyviewer.model

import android.os.Parcel
import android.os.Parcelable
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import com.google.gson.annotations.SerializedName

data class StoryViewerUser(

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

  override fun describeContents(): Int = 0

  // Nullable non-string values are written with a leading presence flag (0 = null, 1 = present).
  override fun writeToParcel(out: Parcel, flags: Int) {
    // Strings carry their own null marker, so no flag precedes them; pk is the one value the
    // reader forces non-null with !!.
    out.writeString(pk)
    out.writeString(userName)
    out.writeString(fullName)
    if (isPrivate == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // Booleans travel as ints: isPrivate = false writes 1 then 0, which the reader turns back
      // into false through readInt() != 0.
      out.writeInt(if (isPrivate) 1 else 0)
    }
    out.writeString(profilePicUrl)
    out.writeString(profilePicId)
    if (isVerified == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isVerified) 1 else 0)
    }
    if (mutualFollowersCount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(mutualFollowersCount)
    }
    // Copied to a local because friendshipStatus is a var and cannot be smart-cast to non-null
    // directly.
    val status = friendshipStatus
    if (status == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The nested status is written inline with no length, so its CREATOR must read exactly what
      // this writes, or latestReelMedia's flag is misread.
      status.writeToParcel(out, flags)
    }
    if (latestReelMedia == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(latestReelMedia)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StoryViewerUser> = object : Parcelable.Creator<StoryViewerUser> {
      // Kotlin evaluates these arguments left to right, so the reads consume the Parcel in the
      // order writeToParcel wrote it.
      override fun createFromParcel(parcel: Parcel): StoryViewerUser = StoryViewerUser(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else UserFriendshipStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
      )

      override fun newArray(size: Int): Array<StoryViewerUser?> = arrayOfNulls(size)
    }
  }
}
