/*
 * Models one highlight reel as Gson parses it, with a nested user and cover image, and makes it
 * Parcelable. writeToParcel emits fields in declaration order and puts a 0/1 presence int before
 * every nullable number and nested object. createFromParcel consumes the same sequence. Adding,
 * removing or reordering a field must therefore be mirrored on both sides, or later reads shift
 * onto the wrong bytes.
 */
package com.talmetec.inreports.data.remote.highlights.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class HighlightStory(
    @JsonName("timestamp")
    val timeStamp: Long? = null,
    @JsonName("media_count")
    val mediaCount: Int? = null,
    @JsonName("id")
    val id: String? = null,
    @JsonName("title")
    val title: String? = null,
    @JsonName("reel_type")
    val reelType: String? = null,
    @JsonName("latest_reel_media")
    val latestReelMedia: Long? = null,
    @JsonName("user")
    val user: HighlightStoryUserInfo? = null,
    @JsonName("cover_media")
    val coverMedia: HighlightCoverMedia? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // timeStamp and latestReelMedia are written with writeLong, so their readers must use
        // readLong rather than readInt.
        timeStamp.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        mediaCount.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(id)
        out.writeString(title)
        out.writeString(reelType)
        latestReelMedia.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        // Nested objects write themselves into the same parcel right after their flag, so their
        // byte layout becomes part of this one.
        user.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        coverMedia.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HighlightStory> {
        override fun createFromParcel(parcel: Parcel): HighlightStory {
            // Kotlin evaluates these named arguments in the order written, which matches the write
            // order. For example, a parcel starting 0, 1, 3 gives timeStamp null and mediaCount 3.
            return HighlightStory(
                timeStamp = if (parcel.readInt() == 0) null else parcel.readLong(),
                mediaCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                id = parcel.readString(),
                title = parcel.readString(),
                reelType = parcel.readString(),
                latestReelMedia = if (parcel.readInt() == 0) null else parcel.readLong(),
                user = if (parcel.readInt() == 0) null else HighlightStoryUserInfo.CREATOR.createFromParcel(
                    parcel
                ),
                coverMedia = if (parcel.readInt() != 0) HighlightCoverMedia.CREATOR.createFromParcel(
                    parcel
                ) else null
            )
        }

        /**
         * Returns null-filled slots for the framework to fill when it unparcels arrays of stories.
         */
        override fun newArray(size: Int): Array<HighlightStory?> {
            return arrayOfNulls(size)
        }
    }
}
