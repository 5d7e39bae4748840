/*
 * Holds the width, height and URL of a cropped cover image, filled by Gson and made Parcelable so
 * it can be nested inside HighlightCoverMedia's parcel. writeToParcel writes each field in
 * declaration order, and CREATOR reads them back in the same order.
 */
package com.talmetec.inreports.data.remote.highlights.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class HighlightCoverMediaUrl(
    @JsonName("width")
    val width: Int? = null,
    @JsonName("height")
    val height: Int? = null,
    @JsonName("url")
    val url: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        width.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        height.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<HighlightCoverMediaUrl> {
        override fun createFromParcel(parcel: Parcel): HighlightCoverMediaUrl {
            // Arguments are positional and read in order: each flag/value pair yields width, then
            // height, and readString then yields url. For example, the ints 1, 640, 0 give width
            // 640 and height null.
            return HighlightCoverMediaUrl(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HighlightCoverMediaUrl?> {
            return arrayOfNulls(size)
        }
    }
}
