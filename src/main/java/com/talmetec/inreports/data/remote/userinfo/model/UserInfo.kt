package com.talmetec.inreports.data.remote.userinfo.model

import com.google.gson.annotations.SerializedName
/**
 * Only pk is non-nullable; every other field may be null, so readers must handle each one being
 * absent. Equality compares all fields, so two instances with the same pk but different counts are
 * not equal.
 */
data class UserInfo(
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
    @SerializedName("has_anonymous_profile_picture")
    val hasAnonymousProfilePicture: Boolean?,
    @SerializedName("media_count")
    val mediaCount: Int?,
    @SerializedName("geo_media_count")
    val geoMediaCount: Int?,
    @SerializedName("follower_count")
    val followerCount: Int?,
    @SerializedName("following_count")
    val followingCount: Int?,
    @SerializedName("following_tag_count")
    val followingTagCount: Int?,
    @SerializedName("biography")
    val biography: String?,
    @SerializedName("total_ig_tv_videos")
    val totalIgTVVideos: Int?,
    @SerializedName("total_ar_effects")
    val totalArEffects: Int?,
    @SerializedName("reel_auto_archive")
    val reelAutoArchive: String?,
    @SerializedName("is_profile_action_needed")
    val isProfileActionNeeded: Boolean?,
    @SerializedName("user_tags_count")
    val userTagsCount: Int?,
    @SerializedName("user_tag_review_enabled")
    val userTagReviewEnabled: Boolean?,
    @SerializedName("allowed_commenter_type")
    val allowedCommenterType: String?,
    @SerializedName("is_video_creator")
    val isVideoCreator: Boolean?,
    @SerializedName("has_profile_video_feed")
    val hasProfileVideoFeed: Boolean?,
    @SerializedName("has_highlight_reels")
    val hasHighlightReels: Boolean?,
    @SerializedName("is_business")
    val isBusiness: Boolean?,
    @SerializedName("account_type")
    val accountType: Int?,
    @SerializedName("besties_count")
    val bestiesCount: Int?,
    @SerializedName("show_besties_badge")
    val showBestiesBadge: Boolean?,
    @SerializedName("recently_besties_by_count")
    val recentlyBestiesByCount: Int?,
    @SerializedName("hd_profile_pic_versions")
    val hdProfilePicVersions: List<UserProfilePic>?,
    @SerializedName("hd_profile_pic_url_info")
    val hdProfilePicUrlInfo: UserProfilePic?,
) {
    // True only when pk has length zero. A pk of whitespace, or a non-empty pk with every other
    // field null, still counts as a found user.
    val isUserNotFound: Boolean
        get() = pk.isEmpty()

    companion object {
        // Builds the placeholder value: pk is the empty string and every other field is null, so
        // isUserNotFound is true for it. Two results of empty() are equal under data class
        // equality.
        fun empty() = UserInfo(
            pk = "",
            userName = null,
            fullName = null,
            isPrivate = null,
            profilePicUrl = null,
            profilePicId = null,
            isVerified = null,
            hasAnonymousProfilePicture = null,
            mediaCount = null,
            geoMediaCount = null,
            followerCount = null,
            followingCount = null,
            followingTagCount = null,
            biography = null,
            totalIgTVVideos = null,
            totalArEffects = null,
            reelAutoArchive = null,
            isProfileActionNeeded = null,
            userTagsCount = null,
            userTagReviewEnabled = null,
            allowedCommenterType = null,
            isVideoCreator = null,
            hasProfileVideoFeed = null,
            hasHighlightReels = null,
            isBusiness = null,
            accountType = null,
            bestiesCount = null,
            showBestiesBadge = null,
            recentlyBestiesByCount = null,
            hdProfilePicVersions = null,
            hdProfilePicUrlInfo = null
        )
    }
}

/**
 * Find candidate, that has highest resolution for [UserInfo.hdProfilePicVersions].
 * Falls back to [UserInfo.profilePicUrl] when there are no versions.
 */
fun UserInfo.highestProfileQualityCandidate(): UserProfilePic? {
    var candidate: UserProfilePic? = null
    var maxWidth = 0
    hdProfilePicVersions?.forEach { pic ->
        if ((pic.width ?: 0) > maxWidth) {
            maxWidth = pic.width ?: 0
            candidate = pic
        }
    }
    return if (hdProfilePicVersions.isNullOrEmpty()) UserProfilePic(
        width = null,
        height = null,
        url = profilePicUrl
    )
    else
        candidate
}
