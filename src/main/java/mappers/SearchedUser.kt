package mappers

import serialization.JsonName

/**
 * rowId has no JsonName; every other field's JSON key equals its property name.
 */
class SearchedUser(
    var rowId: Int = 0,
    @field:JsonName("userId") val userId: String,
    @field:JsonName("userName") val userName: String,
    @field:JsonName("fullName") val fullName: String,
    @field:JsonName("profilePicUrl") val profilePicUrl: String,
    @field:JsonName("searchedTime") var searchedTime: Long,
    @field:JsonName("followerCount") var followerCount: Int,
    @field:JsonName("followingCount") var followingCount: Int,
    @field:JsonName("showInHistory") var showInHistory: Boolean
)
