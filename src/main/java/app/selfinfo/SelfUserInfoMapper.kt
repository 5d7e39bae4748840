/*
 * Converts the remote self-user model into SelfInfo by copying each value one to one, with no
 * checks, defaults or conversions, so whatever the remote object holds reaches SelfInfo unchanged.
 */
package app.selfinfo

import com.talmetec.inreports.data.remote.selfinfo.model.SelfUserInfo
import app.selfinfo2.SelfInfo
import mapper.Mapper

class SelfUserInfoMapper :
    Mapper<SelfUserInfo, SelfInfo> {
    override fun map(remote: SelfUserInfo): SelfInfo {
        // Arguments are named, so their order does not matter, but the name of each must match the
        // SelfInfo constructor. Most keep the remote name, while userName becomes username,
        // totalIgTVVideos becomes totalIgTvVideos, hdProfilePicVersions becomes profilePicList and
        // hdProfilePicUrlInfo becomes profilePic. A field added to both models reaches SelfInfo
        // only if it is also passed here.
        return SelfInfo(
            pk = remote.pk,
            username = remote.userName,
            fullName = remote.fullName,
            isPrivate = remote.isPrivate,
            profilePicUrl = remote.profilePicUrl,
            profilePicId = remote.profilePicId,
            isVerified = remote.isVerified,
            hasAnonymousProfilePicture = remote.hasAnonymousProfilePicture,
            mediaCount = remote.mediaCount,
            geoMediaCount = remote.geoMediaCount,
            followerCount = remote.followerCount,
            followingCount = remote.followingCount,
            followingTagCount = remote.followingTagCount,
            biography = remote.biography,
            totalIgTvVideos = remote.totalIgTVVideos,
            totalArEffects = remote.totalArEffects,
            reelAutoArchive = remote.reelAutoArchive,
            isProfileActionNeeded = remote.isProfileActionNeeded,
            userTagsCount = remote.userTagsCount,
            userTagReviewEnabled = remote.userTagReviewEnabled,
            allowedCommenterType = remote.allowedCommenterType,
            isVideoCreator = remote.isVideoCreator,
            hasProfileVideoFeed = remote.hasProfileVideoFeed,
            hasHighlightReels = remote.hasHighlightReels,
            isBusiness = remote.isBusiness,
            accountType = remote.accountType,
            bestiesCount = remote.bestiesCount,
            showBestiesBadge = remote.showBestiesBadge,
            recentlyBestiesByCount = remote.recentlyBestiesByCount,
            profilePicList = remote.hdProfilePicVersions,
            profilePic = remote.hdProfilePicUrlInfo
        )
    }
}
