/*
 * Holds one video rendition of a story item (type, size, URL and id), parsed by Gson and passable
 * as a Parcelable. The parcel constructor must read in the same order writeToParcel writes: three
 * flagged integers, then two strings.
 */
package com.talmetec.inreports.data.remote.story.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoryVideoVersionItem(
    @SerializedName(value = "type") val type: Int?,
    @SerializedName(value = "width") val width: Int?,
    @SerializedName(value = "height") val height: Int?,
    @SerializedName(value = "url") val url: String?,
    @SerializedName(value = "id") val id: String?
) : Parcelable {
    /**
     * Each Int is read as a flag and then a value, so for width the pair 1,720 yields 720 and a
     * lone 0 yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
    )

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val type = this.type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        val width = this.width
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        val height = this.height
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        // Strings need no flag, since Parcel.writeString accepts null and readString returns it.
        dest.writeString(url)
        dest.writeString(id)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * A static CREATOR field is required for Android to rebuild instances from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoryVideoVersionItem> =
            object : Parcelable.Creator<StoryVideoVersionItem> {
                override fun createFromParcel(parcel: Parcel) = StoryVideoVersionItem(parcel)
                override fun newArray(size: Int) = arrayOfNulls<StoryVideoVersionItem>(size)
            }
    }
}
