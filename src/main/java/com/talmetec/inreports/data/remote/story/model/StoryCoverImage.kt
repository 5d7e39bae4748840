/*
 * Carries an image's width, height and URL and moves it through an Android Parcel. writeToParcel
 * and createFromParcel must agree on the field sequence: width, height, then URL.
 */
package com.talmetec.inreports.data.remote.story.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelWriters

data class StoryCoverImage(
    val width: Int?,
    val height: Int?,
    val url: String?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<StoryCoverImage> {

            override fun createFromParcel(inParcel: Parcel) = StoryCoverImage(
                width = if(inParcel.readInt() == 0) null else inParcel.readInt(),
                height = if(inParcel.readInt() == 0) null else inParcel.readInt(),
                url = inParcel.readString()
            )

            override fun newArray(size: Int): Array<StoryCoverImage?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null becomes a lone 0; otherwise the reader expects a nonzero flag followed by the
        // width, so this call must write them in that order.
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
