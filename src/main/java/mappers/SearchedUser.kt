package mappers

import com.google.gson.annotations.SerializedName
/**
 * rowId has no SerializedName; every other field's JSON key equals its property name.
 */
class SearchedUser(
    @JvmField
    var rowId: Int = 0,
    @field:SerializedName("userId") @JvmField val userId: String,
    @field:SerializedName("userName") @JvmField val userName: String,
    @field:SerializedName("fullName") @JvmField val fullName: String,
    @field:SerializedName("profilePicUrl") @JvmField val profilePicUrl: String,
    @field:SerializedName("searchedTime") @JvmField var searchedTime: Long,
    @field:SerializedName("followerCount") @JvmField var followerCount: Int,
    @field:SerializedName("followingCount") @JvmField var followingCount: Int,
    @field:SerializedName("showInHistory") @JvmField var showInHistory: Boolean
)
