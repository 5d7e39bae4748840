/*
 * Holds a user profile record that Gson decodes from JSON, with each property bound to a
 * snake_case key through SerializedName, imported under the alias b_2. Only pk is typed non-null.
 * Every other property is nullable, so a key missing from the JSON leaves that property null.
 */
package com.talmetec.inreports.data.remote.selfinfo.model

import com.google.gson.annotations.SerializedName as b_2

data class SelfUserInfo(
    @field:b_2("pk") val pk: String,
    @field:b_2("username") val userName: String?,
    @field:b_2("full_name") val fullName: String?,
    @field:b_2("is_private") val isPrivate: Boolean?,
    @field:b_2("profile_pic_url") val profilePicUrl: String?,
    @field:b_2("profile_pic_id") val profilePicId: String?,
    @field:b_2("is_verified") val isVerified: Boolean?,
    @field:b_2("has_anonymous_profile_picture") val hasAnonymousProfilePicture: Boolean?,
    @field:b_2("media_count") val mediaCount: Int?,
    @field:b_2("geo_media_count") val geoMediaCount: Int?,
    @field:b_2("follower_count") val followerCount: Int?,
    @field:b_2("following_count") val followingCount: Int?,
    @field:b_2("following_tag_count") val followingTagCount: Int?,
    @field:b_2("biography") val biography: String?,
    @field:b_2("total_ig_tv_videos") val totalIgTVVideos: Int?,
    @field:b_2("total_ar_effects") val totalArEffects: Int?,
    @field:b_2("reel_auto_archive") val reelAutoArchive: String?,
    @field:b_2("is_profile_action_needed") val isProfileActionNeeded: Boolean?,
    @field:b_2("user_tags_count") val userTagsCount: Int?,
    @field:b_2("user_tag_review_enabled") val userTagReviewEnabled: Boolean?,
    @field:b_2("allowed_commenter_type") val allowedCommenterType: String?,
    @field:b_2("is_video_creator") val isVideoCreator: Boolean?,
    @field:b_2("has_profile_video_feed") val hasProfileVideoFeed: Boolean?,
    @field:b_2("has_highlight_reels") val hasHighlightReels: Boolean?,
    @field:b_2("is_business") val isBusiness: Boolean?,
    @field:b_2("account_type") val accountType: Int?,
    @field:b_2("besties_count") val bestiesCount: Int?,
    @field:b_2("show_besties_badge") val showBestiesBadge: Boolean?,
    @field:b_2("recently_besties_by_count") val recentlyBestiesByCount: Int?,
    @field:b_2("hd_profile_pic_versions") val hdProfilePicVersions: List<TelroRex>?,
    @field:b_2("hd_profile_pic_url_info") val hdProfilePicUrlInfo: TelroRex?,
)
