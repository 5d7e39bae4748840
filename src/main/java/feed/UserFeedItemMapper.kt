/*
 * Converts a remote feed item into the stored entity field by field, renaming a few fields and
 * replacing missing media lists with empty ones.
 */
package feed

import com.talmetec.inreports.data.remote.feed.model.UserFeedItem
import com.talmetec.inreports.data.remote.feed.model.UserFeedItemMediaCandidates
import app.feed.UserFeedItemEntity
import mapper.Mapper

class UserFeedItemMapper: Mapper<UserFeedItem, UserFeedItemEntity> {
    override fun map(remote: UserFeedItem): UserFeedItemEntity {
        // id becomes feedItemId and long becomes lng. A null imageVersions2 becomes candidates
        // holding an empty list, and a null carouselMedia becomes an empty list, so the entity
        // never holds null for these two. videoVersions and the other fields pass through
        // unchanged.
        return UserFeedItemEntity(
            takenAt = remote.takenAt,
            pk = remote.pk,
            feedItemId = remote.id,
            deviceTimestamp = remote.deviceTimestamp,
            mediaType = remote.mediaType,
            code = remote.code,
            clientCacheKey = remote.clientCacheKey,
            filterType = remote.filterType,
            originalWidth = remote.originalWidth,
            originalHeight = remote.originalHeight,
            lat = remote.lat,
            lng = remote.long,
            commentCount = remote.commentCount,
            likeCount = remote.likeCount,
            hasLiked = remote.hasLiked,
            imageVersions2 = remote.imageVersions2 ?: UserFeedItemMediaCandidates(arrayListOf()),
            carouselMediaCount = remote.carouselMediaCount,
            carouselMedia = remote.carouselMedia ?: arrayListOf(),
            hasAudio = remote.hasAudio,
            videoDuration = remote.videoDuration,
            viewCount = remote.viewCount,
            videoVersions = remote.videoVersions,
        )
    }

}
