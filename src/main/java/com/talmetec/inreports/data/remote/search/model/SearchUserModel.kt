/*
 * A user returned by search, which Gson maps from snake_case JSON keys. Only pk and
 * latestReelMedia have non-null types; all other fields may be absent.
 */
package com.talmetec.inreports.data.remote.search.model

import com.google.gson.annotations.SerializedName

data class SearchUserModel(
    @SerializedName("pk")
    val pk: String,
    @SerializedName("username")
    val userName: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("is_private")
    val isPrivate: Boolean?,
    @SerializedName("profile_pic_url")
    val profilePicUrl: String?,
    @SerializedName("profile_pic_id")
    val profilePicId: String?,
    @SerializedName("is_verified")
    val isVerified: Boolean?,
    @SerializedName("mutual_followers_count")
    val mutualFollowersCount: Int?,
    @SerializedName("friendship_status")
    var friendshipStatus: UserFriendshipStatus?,
    @SerializedName("latest_reel_media")
    val latestReelMedia: Int
)
