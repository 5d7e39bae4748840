/*
 * Holds one image candidate's width, height and URL, filled from JSON by Gson names and parcelled
 * with the same layout as StoryCoverImage: flag-prefixed width, flag-prefixed height, then URL.
 */
package com.talmetec.inreports.data.remote.story.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField
import app.parcel.ParcelWriters

data class StoryImageVersionItem(
    @field:JsonField("width") val width: Int?,
    @field:JsonField("height") val height: Int?,
    @field:JsonField("url") val url: String?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<StoryImageVersionItem> {

            // Arguments are evaluated top to bottom, so each flag is read just before the value it
            // guards; a flag of 0 means no value int follows.
            override fun createFromParcel(inParcel: Parcel) = StoryImageVersionItem(
                width = if(inParcel.readInt() == 0) null else inParcel.readInt(),
                height = if(inParcel.readInt() == 0) null else inParcel.readInt(),
                url = inParcel.readString()
            )

            override fun newArray(size: Int): Array<StoryImageVersionItem?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        when(width){
            null -> out.writeInt(0)
            else -> ParcelWriters.writeIntPair(out, 1, width)
        }
        when(height){
            null -> out.writeInt(0)
            else -> ParcelWriters.writeIntPair(out, 1, height)
        }
        out.writeString(url)
    }
}
