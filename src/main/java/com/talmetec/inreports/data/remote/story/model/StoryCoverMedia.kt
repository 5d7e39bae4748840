/*
 * Pairs a cropped cover image with a media id, filled from JSON by Gson field names and passed
 * between Android components as a Parcelable. The nested image is written inline by its own
 * writeToParcel after a presence flag, so its field layout becomes part of this one's.
 */
package com.talmetec.inreports.data.remote.story.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class StoryCoverMedia(
    @field:JsonField("cropped_image_version") val croppedImageVersion: StoryCoverImage?,
    @field:JsonField("media_id") val mediaId: String?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<StoryCoverMedia> {

            override fun createFromParcel(inParcel: Parcel) = StoryCoverMedia(
                croppedImageVersion = if(inParcel.readInt() == 0) null else StoryCoverImage.CREATOR.createFromParcel(inParcel),
                mediaId = inParcel.readString()
            )

            override fun newArray(size: Int): Array<StoryCoverMedia?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag makes createFromParcel skip the nested image read entirely.
        when(croppedImageVersion){
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                croppedImageVersion.writeToParcel(out, flags)
            }
        }
        out.writeString(mediaId)
    }
}
