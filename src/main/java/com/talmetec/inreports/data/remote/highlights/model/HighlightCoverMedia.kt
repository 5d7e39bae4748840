/*
 * Models a highlight's cover media as Gson parses it from media_id and cropped_image_version, and
 * lets it travel in a Parcel. writeToParcel writes the id, then a presence int, then the nested
 * HighlightCoverMediaUrl. CREATOR reads them back in that same order, so a change to either side
 * must be made on the other as well.
 */
package com.talmetec.inreports.data.remote.highlights.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class HighlightCoverMedia(
    @JsonName("media_id")
    val id: String? = null,
    @JsonName("cropped_image_version")
    val mediaUrl: HighlightCoverMediaUrl? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        mediaUrl.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                // A nonzero flag tells createFromParcel to hand the bytes that follow to
                // HighlightCoverMediaUrl.CREATOR.
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HighlightCoverMedia> {
        override fun createFromParcel(parcel: Parcel): HighlightCoverMedia {
            return HighlightCoverMedia(
                id = parcel.readString(),
                mediaUrl = if (parcel.readInt() != 0) HighlightCoverMediaUrl.CREATOR.createFromParcel(
                    parcel
                ) else null
            )
        }

        override fun newArray(size: Int): Array<HighlightCoverMedia?> {
            return arrayOfNulls(size)
        }
    }
}
