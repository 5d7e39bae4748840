/*
 * Holds one user profile read from JSON, with Gson mapping each snake_case key onto a property;
 * only pk is non-null. The companion's empty() makes a placeholder whose empty pk is what
 * isUserNotFound tests. The extension below picks the widest entry in hdProfilePicVersions, or
 * wraps profilePicUrl when there are no versions.
 */
package com.talmetec.inreports.data.remote.userinfo.model

import com.google.gson.annotations.SerializedName as b_2

data class UserInfo(
    @b_2("pk")
    val pk: String,
    @b_2("username")
    val userName: String?,
    @b_2("full_name")
    val fullName: String?,
    @b_2("is_private")
    val isPrivate: Boolean?,
    @b_2("profile_pic_url")
    val profilePicUrl: String?,
    @b_2("profile_pic_id")
    val profilePicId: String?,
    @b_2("is_verified")
    val isVerified: Boolean?,
    @b_2("has_anonymous_profile_picture")
    val hasAnonymousProfilePicture: Boolean?,
    @b_2("media_count")
    val mediaCount: Int?,
    @b_2("geo_media_count")
    val geoMediaCount: Int?,
    @b_2("follower_count")
    val followerCount: Int?,
    @b_2("following_count")
    val followingCount: Int?,
    @b_2("following_tag_count")
    val followingTagCount: Int?,
    @b_2("biography")
    val biography: String?,
    @b_2("total_ig_tv_videos")
    val totalIgTVVideos: Int?,
    @b_2("total_ar_effects")
    val totalArEffects: Int?,
    @b_2("reel_auto_archive")
    val reelAutoArchive: String?,
    @b_2("is_profile_action_needed")
    val isProfileActionNeeded: Boolean?,
    @b_2("user_tags_count")
    val userTagsCount: Int?,
    @b_2("user_tag_review_enabled")
    val userTagReviewEnabled: Boolean?,
    @b_2("allowed_commenter_type")
    val allowedCommenterType: String?,
    @b_2("is_video_creator")
    val isVideoCreator: Boolean?,
    @b_2("has_profile_video_feed")
    val hasProfileVideoFeed: Boolean?,
    @b_2("has_highlight_reels")
    val hasHighlightReels: Boolean?,
    @b_2("is_business")
    val isBusiness: Boolean?,
    @b_2("account_type")
    val accountType: Int?,
    @b_2("besties_count")
    val bestiesCount: Int?,
    @b_2("show_besties_badge")
    val showBestiesBadge: Boolean?,
    @b_2("recently_besties_by_count")
    val recentlyBestiesByCount: Int?,
    @b_2("hd_profile_pic_versions")
    val hdProfilePicVersions: List<UserProfilePic>?,
    @b_2("hd_profile_pic_url_info")
    val hdProfilePicUrlInfo: UserProfilePic?,
) {
    // True for the empty() placeholder, and also for any parsed profile whose pk is an empty
    // string.
    val isUserNotFound: Boolean
        get() = pk.isEmpty()

    companion object {
        // Lets callers return a profile value rather than null; every optional field is null, so
        // isUserNotFound is the check callers have.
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
    // Stays null if no version has a positive width, because a null width counts as 0 and 0 never
    // beats the starting maxWidth.
    var candidate: UserProfilePic? = null
    var maxWidth = 0
    hdProfilePicVersions?.forEach { pic ->
        if ((pic.width ?: 0) > maxWidth) {
            maxWidth = pic.width ?: 0
            candidate = pic
        }
    }
    // A null or empty list yields a new pic with no width or height whose url is profilePicUrl,
    // which may itself be null. Otherwise the result is candidate, which can be null.
    return if (hdProfilePicVersions.isNullOrEmpty()) UserProfilePic(
        width = null,
        height = null,
        url = profilePicUrl
    )
    else
        candidate
}
