/*
 * Holds the relationship flags between the current account and another user, filled by Gson from
 * snake_case JSON keys and passed between Android components as a Parcelable. writeToParcel stores
 * each of the seven nullable flags as a marker int followed by a value int, and
 * CREATOR.createFromParcel reads them back in the same field order, so the two sides must change
 * together. following, followedBy and outgoingRequest are var, so they can be updated after
 * parsing.
 */
package com.talmetec.inreports.data.remote.search.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * A null flag means Gson found the key missing or null in the JSON, which is different from false.
 */
data class UserFriendshipStatus(
    @SerializedName(value = "following")
    var following: Boolean?,
    @SerializedName(value = "followed_by")
    var followedBy: Boolean?,
    @SerializedName(value = "is_private")
    val isPrivate: Boolean?,
    @SerializedName(value = "incoming_request")
    val incomingRequest: Boolean?,
    @SerializedName(value = "outgoing_request")
    var outgoingRequest: Boolean?,
    @SerializedName(value = "is_bestie")
    val isBestie: Boolean?,
    @SerializedName(value = "is_restricted")
    val isRestricted: Boolean?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFriendshipStatus> {
            override fun createFromParcel(parcel: Parcel): UserFriendshipStatus {
                // The value int is read only when the marker is nonzero, so a stored true takes
                // ints 1,1 and a null takes a single 0; every line here must follow
                // writeToParcel's field order or later fields shift.
                val following = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val followedBy = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isPrivate = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val incomingRequest = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val outgoingRequest = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isBestie = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isRestricted = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return UserFriendshipStatus(following, followedBy, isPrivate, incomingRequest, outgoingRequest, isBestie, isRestricted)
            }

            // Returns an array of nulls; the framework fills in the slots.
            override fun newArray(size: Int): Array<UserFriendshipStatus?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable flag is written as a presence marker followed by its value
    override fun writeToParcel(out: Parcel, i: Int) {
        // Copying the var into a local allows a smart cast to Boolean, which a mutable property
        // would not allow.
        val following = this.following
        if (following == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (following) 1 else 0)
        }
        val followedBy = this.followedBy
        if (followedBy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (followedBy) 1 else 0)
        }
        val isPrivate = this.isPrivate
        if (isPrivate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPrivate) 1 else 0)
        }
        val incomingRequest = this.incomingRequest
        if (incomingRequest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (incomingRequest) 1 else 0)
        }
        val outgoingRequest = this.outgoingRequest
        if (outgoingRequest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (outgoingRequest) 1 else 0)
        }
        val isBestie = this.isBestie
        if (isBestie == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBestie) 1 else 0)
        }
        val isRestricted = this.isRestricted
        if (isRestricted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isRestricted) 1 else 0)
        }
    }
}
