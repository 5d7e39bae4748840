/*
 * Holds one searched profile as public, Gson-mapped fields, and each serialized name matches its
 * field name.
 */
package mappers

import com.google.gson.annotations.SerializedName as JsonName

class SearchedUser(
    @JvmField
    var rowId: Int = 0,
    @field:JsonName("userId") @JvmField val userId: String,
    @field:JsonName("userName") @JvmField val userName: String,
    @field:JsonName("fullName") @JvmField val fullName: String,
    @field:JsonName("profilePicUrl") @JvmField val profilePicUrl: String,
    @field:JsonName("searchedTime") @JvmField var searchedTime: Long,
    @field:JsonName("followerCount") @JvmField var followerCount: Int,
    @field:JsonName("followingCount") @JvmField var followingCount: Int,
    @field:JsonName("showInHistory") @JvmField var showInHistory: Boolean
)
