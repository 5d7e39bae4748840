/*
 * A Parcelable user record whose parcel code @Parcelize generates from the constructor parameters.
 * SerializedName fixes the Gson keys for five fields, while rowId and timestamp use their own
 * field names.
 */
package app.renravio

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
class StoryRenravioUser constructor(
    @JvmField
    var rowId: Int,
    @field:SerializedName("userId") @JvmField val userId: String,
    @field:SerializedName("userName") @JvmField val userName: String,
    @field:SerializedName("fullName") @JvmField val fullName: String,
    @field:SerializedName("profilePicUrl") @JvmField val profilePicUrl: String,
    @field:SerializedName("isDeleted") @JvmField var isDeleted: Boolean,
    @JvmField
    val timestamp: Long
) : Parcelable
