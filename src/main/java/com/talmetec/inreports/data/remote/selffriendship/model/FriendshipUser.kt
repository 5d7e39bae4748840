package com.talmetec.inreports.data.remote.selffriendship.model

/**
 * Only pk is non-null. Every other field may be null, so callers must handle missing names, flags
 * and picture data.
 */
data class FriendshipUser(
    @of.b_2(value = "can_see_primary_country_in_settings")
    val canSeePrimaryCountryInSettings: Boolean?,
    @of.b_2(value = "full_name")
    val fullName: String?,
    @of.b_2(value = "has_anonymous_profile_picture")
    val hasAnonymousProfilePicture: Boolean?,
    @of.b_2(value = "is_private")
    val isPrivate: Boolean?,
    @of.b_2(value = "is_verified")
    val isVerified: Boolean?,
    @of.b_2(value = "latest_reel_media")
    val latestReelMedia: String?,
    @of.b_2(value = "pk")
    val pk: String,
    @of.b_2(value = "profile_pic_id")
    val profilePicId: String?,
    @of.b_2(value = "profile_pic_url")
    val profilePicUrl: String?,
    @of.b_2(value = "username")
    val userName: String?,
)
