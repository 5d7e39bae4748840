package app.profileviewer

import com.google.gson.annotations.SerializedName
/**
 * position is the only field without a SerializedName annotation; it and profileViewTime are the only mutable
 * ones.
 */
class ProfileViewer(
    @JvmField
    var position: Int,
    @SerializedName("userId") @JvmField
    val userId: String,
    @SerializedName("userName") @JvmField
    val userName: String,
    @SerializedName("fullName") @JvmField val fullName: String,
    @SerializedName("profilePicUrl") @JvmField
    val profilePicUrl: String,
    @SerializedName("profileViewTime") @JvmField var profileViewTime: Long,
)
