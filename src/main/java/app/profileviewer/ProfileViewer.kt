/*
 * Holds one profile viewer record, with Gson names for its JSON fields. position has no
 * SerializedName, so Gson uses the field name.
 */
package app.profileviewer

import com.google.gson.annotations.SerializedName as b_2

class ProfileViewer(
    @JvmField
    var position: Int,
    @b_2("userId") @JvmField
    val userId: String,
    @b_2("userName") @JvmField
    val userName: String,
    @b_2("fullName") @JvmField val fullName: String,
    @b_2("profilePicUrl") @JvmField
    val profilePicUrl: String,
    @b_2("profileViewTime") @JvmField var profileViewTime: Long,
)
