/*
 * A user record mapped by Gson through its serialized names and passed between Android components
 * as a Parcelable. writeToParcel and UserParcelCreator must use the same field order, because the
 * parcel stores values without names.
 */
package app.secret.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a user.
 */
class User(
        @JvmField
        var id: Int,
        @field:SerializedName("userId")
        @JvmField val userId: String,
        @field:SerializedName("userName")
        @JvmField val userName: String,
        @field:SerializedName("fullName")
        @JvmField val fullName: String,
        @field:SerializedName("profilePicUrl")
        @JvmField val profilePicUrl: String,
        @field:SerializedName("isDeleted")
        @JvmField
        var isDeleted: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(userId)
        out.writeString(userName)
        out.writeString(fullName)
        out.writeString(profilePicUrl)
        // isDeleted is written as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isDeleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class UserParcelCreator : Parcelable.Creator<User> {
        override fun createFromParcel(`in`: Parcel): User {
            // Reads id, the four strings and the flag in the order they were written; a null
            // string in the parcel throws at the non-null assertion.
            return User(
                    `in`.readInt(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = UserParcelCreator()
    }
}
