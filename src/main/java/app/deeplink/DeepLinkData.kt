/*
 * Carries a deep link URL as a Parcelable, and the URL is the only value written to and read from
 * the parcel.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkData(val deepLinkUrl: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deepLinkUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkData> =
            object : Parcelable.Creator<DeepLinkData> {
                override fun createFromParcel(parcel: Parcel): DeepLinkData {
                    // Reads back the single string written by writeToParcel; !! throws if that
                    // slot holds null.
                    return DeepLinkData(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<DeepLinkData?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
