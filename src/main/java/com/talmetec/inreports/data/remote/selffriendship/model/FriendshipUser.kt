/*
 * Describes one user entry in a follower or following page, mapped by Gson from snake_case JSON
 * keys.
 */
package com.talmetec.inreports.data.remote.selffriendship.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a response without "pk" can still leave pk null despite its
 * non-null type.
 */
data class FriendshipUser(
    @SerializedName(value = "can_see_primary_country_in_settings")
    val canSeePrimaryCountryInSettings: Boolean?,
    @SerializedName(value = "full_name")
    val fullName: String?,
    @SerializedName(value = "has_anonymous_profile_picture")
    val hasAnonymousProfilePicture: Boolean?,
    @SerializedName(value = "is_private")
    val isPrivate: Boolean?,
    @SerializedName(value = "is_verified")
    val isVerified: Boolean?,
    @SerializedName(value = "latest_reel_media")
    val latestReelMedia: String?,
    @SerializedName(value = "pk")
    val pk: String,
    @SerializedName(value = "profile_pic_id")
    val profilePicId: String?,
    @SerializedName(value = "profile_pic_url")
    val profilePicUrl: String?,
    @SerializedName(value = "username")
    val userName: String?,
)
