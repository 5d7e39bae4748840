package mappers

import com.google.gson.annotations.SerializedName as JsonName

/**
 * rowId has no JsonName; every other field's JSON key equals its property name.
 */
class SearchedUser(
    var rowId: Int = 0,
    @field:JsonName("userId") val userId: String,
    @field:JsonName("userName") @JvmField val userName: String,
    @field:JsonName("fullName") @JvmField val fullName: String,
    @field:JsonName("profilePicUrl") @JvmField val profilePicUrl: String,
    @field:JsonName("searchedTime") var searchedTime: Long,
    @field:JsonName("followerCount") var followerCount: Int,
    @field:JsonName("followingCount") var followingCount: Int,
    @field:JsonName("showInHistory") var showInHistory: Boolean
)
