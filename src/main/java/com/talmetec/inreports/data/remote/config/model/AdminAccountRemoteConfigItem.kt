/*
 * Holds an admin account's user name and user id and implements Parcelable by hand. writeToParcel
 * writes the two strings as name then id, and CREATOR rebuilds the item through the private
 * factory below, which must read them in that same order.
 */
package com.talmetec.inreports.data.remote.config.model

import android.os.Parcel
import android.os.Parcelable

data class AdminAccountRemoteConfigItem(val adminUserName: String, val adminUserId: String) :
    Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adminUserName)
        out.writeString(adminUserId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdminAccountRemoteConfigItem> {
        override fun createFromParcel(parcel: Parcel): AdminAccountRemoteConfigItem =
            AdminAccountRemoteConfigItem(parcel = parcel)

        override fun newArray(size: Int): Array<AdminAccountRemoteConfigItem?> = arrayOfNulls(size)
    }
}

/**
 * Reads the name, then the id. Each !! throws NullPointerException if the parcel holds a null
 * string at that position.
 */
private inline fun AdminAccountRemoteConfigItem(parcel: Parcel): AdminAccountRemoteConfigItem =
    AdminAccountRemoteConfigItem(
        parcel.readString()!!,
        parcel.readString()!!
    )
