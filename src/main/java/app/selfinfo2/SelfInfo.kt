package app.selfinfo2

import com.talmetec.inreports.data.remote.selfinfo.model.TelroRex

/**
 * The session owner's profile as stored in the `self_info` table (one row, keyed by pk).
 */
data class SelfInfo(
    @JvmField val pk: String,
    @JvmField
    val username: String?,
    @JvmField
    val fullName: String?,
    @JvmField val isPrivate: Boolean?,
    @JvmField
    val profilePicUrl: String?,
    @JvmField val profilePicId: String?,
    @JvmField
    val isVerified: Boolean?,
    @JvmField val hasAnonymousProfilePicture: Boolean?,
    @JvmField val mediaCount: Int?,
    @JvmField val geoMediaCount: Int?,
    @JvmField val followerCount: Int?,
    @JvmField val followingCount: Int?,
    @JvmField val followingTagCount: Int?,
    @JvmField val biography: String?,
    @JvmField val totalIgTvVideos: Int?,
    @JvmField val totalArEffects: Int?,
    @JvmField val reelAutoArchive: String?,
    @JvmField val isProfileActionNeeded: Boolean?,
    @JvmField val userTagsCount: Int?,
    @JvmField val userTagReviewEnabled: Boolean?,
    @JvmField val allowedCommenterType: String?,
    @JvmField val isVideoCreator: Boolean?,
    @JvmField val hasProfileVideoFeed: Boolean?,
    @JvmField val hasHighlightReels: Boolean?,
    @JvmField val isBusiness: Boolean?,
    @JvmField val accountType: Int?,
    @JvmField val bestiesCount: Int?,
    @JvmField val showBestiesBadge: Boolean?,
    @JvmField val recentlyBestiesByCount: Int?,
    @JvmField val profilePicList: List<TelroRex>?,
    @JvmField val profilePic: TelroRex?
)
