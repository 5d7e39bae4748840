/*
 * Holds one user's profile fields, which Gson parses from JSON, and makes them Parcelable so they
 * can pass between Android components. A Parcel carries no field names, so writeToParcel and
 * createFromParcel must handle the same fields in the same order.
 */
package com.talmetec.inreports.data.remote.highlights.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HighlightStoryUserInfo(
    @SerializedName("pk")
    val pk: String,

    @SerializedName("username")
    val userName: String?,

    @SerializedName("full_name")
    val fullName: String?,

    @SerializedName("is_private")
    val isPrivate: Boolean?,

    @SerializedName("profile_pic_url")
    val profilePicUrl: String?,

    @SerializedName("profile_pic_id")
    val profilePicId: String?,

    @SerializedName("is_verified")
    val isVerified: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // pk is read back with !!, so it must be non-null for the object to be rebuilt.
        parcel.writeString(pk)
        parcel.writeString(userName)
        parcel.writeString(fullName)
        // Nullable booleans are written as a presence flag followed by the value
        if (isPrivate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPrivate) 1 else 0)
        }
        parcel.writeString(profilePicUrl)
        parcel.writeString(profilePicId)
        if (isVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVerified) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<HighlightStoryUserInfo> {
        override fun createFromParcel(parcel: Parcel): HighlightStoryUserInfo {
            // Reads go in write order. A 0 flag gives null without reading a value, while a flag
            // of 1 followed by 0 gives false.
            return HighlightStoryUserInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Gives a null-filled array that the framework fills when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<HighlightStoryUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
