package com.talmetec.inreports.data.remote.selfinfo.model

import com.google.gson.annotations.SerializedName
/**
 * Only pk has a non-null type, so every other field must be null-checked before use, counts and
 * flags included. reelAutoArchive and allowedCommenterType hold strings rather than booleans, and
 * accountType is an Int. hdProfilePicVersions may be null or an empty list. Equality and hashCode,
 * generated for the data class, compare every field, including the picture list and info.
 */
data class SelfUserInfo(
    @field:SerializedName("pk") val pk: String,
    @field:SerializedName("username") val userName: String?,
    @field:SerializedName("full_name") val fullName: String?,
    @field:SerializedName("is_private") val isPrivate: Boolean?,
    @field:SerializedName("profile_pic_url") val profilePicUrl: String?,
    @field:SerializedName("profile_pic_id") val profilePicId: String?,
    @field:SerializedName("is_verified") val isVerified: Boolean?,
    @field:SerializedName("has_anonymous_profile_picture") val hasAnonymousProfilePicture: Boolean?,
    @field:SerializedName("media_count") val mediaCount: Int?,
    @field:SerializedName("geo_media_count") val geoMediaCount: Int?,
    @field:SerializedName("follower_count") val followerCount: Int?,
    @field:SerializedName("following_count") val followingCount: Int?,
    @field:SerializedName("following_tag_count") val followingTagCount: Int?,
    @field:SerializedName("biography") val biography: String?,
    @field:SerializedName("total_ig_tv_videos") val totalIgTVVideos: Int?,
    @field:SerializedName("total_ar_effects") val totalArEffects: Int?,
    @field:SerializedName("reel_auto_archive") val reelAutoArchive: String?,
    @field:SerializedName("is_profile_action_needed") val isProfileActionNeeded: Boolean?,
    @field:SerializedName("user_tags_count") val userTagsCount: Int?,
    @field:SerializedName("user_tag_review_enabled") val userTagReviewEnabled: Boolean?,
    @field:SerializedName("allowed_commenter_type") val allowedCommenterType: String?,
    @field:SerializedName("is_video_creator") val isVideoCreator: Boolean?,
    @field:SerializedName("has_profile_video_feed") val hasProfileVideoFeed: Boolean?,
    @field:SerializedName("has_highlight_reels") val hasHighlightReels: Boolean?,
    @field:SerializedName("is_business") val isBusiness: Boolean?,
    @field:SerializedName("account_type") val accountType: Int?,
    @field:SerializedName("besties_count") val bestiesCount: Int?,
    @field:SerializedName("show_besties_badge") val showBestiesBadge: Boolean?,
    @field:SerializedName("recently_besties_by_count") val recentlyBestiesByCount: Int?,
    @field:SerializedName("hd_profile_pic_versions") val hdProfilePicVersions: List<TelroRex>?,
    @field:SerializedName("hd_profile_pic_url_info") val hdProfilePicUrlInfo: TelroRex?,
)
