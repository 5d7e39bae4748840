package app.renravio

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * rowId and timestamp carry no of.b_2 annotation; rowId and isDeleted stay mutable after
 * construction.
 */
@kotlinx.parcelize.Parcelize
class StoryRenravioUser constructor(
    var rowId: Int,
    @field:SerializedName("userId") val userId: String,
    @field:SerializedName("userName") @JvmField val userName: String,
    @field:SerializedName("fullName") @JvmField val fullName: String,
    @field:SerializedName("profilePicUrl") val profilePicUrl: String,
    @field:SerializedName("isDeleted") var isDeleted: Boolean,
    val timestamp: Long
) : Parcelable
