package app.renravio

import android.os.Parcelable

/**
 * rowId and timestamp carry no of.b_2 annotation; rowId and isDeleted stay mutable after
 * construction.
 */
@kotlinx.parcelize.Parcelize
class StoryRenravioUser constructor(
    var rowId: Int,
    @field:of.b_2("userId") val userId: String,
    @field:of.b_2("userName") val userName: String,
    @field:of.b_2("fullName") val fullName: String,
    @field:of.b_2("profilePicUrl") val profilePicUrl: String,
    @field:of.b_2("isDeleted") var isDeleted: Boolean,
    val timestamp: Long
) : Parcelable
