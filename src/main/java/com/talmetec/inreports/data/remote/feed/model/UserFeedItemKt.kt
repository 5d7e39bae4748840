/*
 * Builds post-detail data from a feed item. A photo or video post yields one detail entry. A
 * carousel yields one entry for each photo or video child. Any other media type yields no entries.
 * Each entry takes the URL of its widest version, through highestQualityCandidate for images and
 * highestVideoQualityCandidate for videos. The item's pk, takenAt, commentCount and likeCount are
 * copied into the result as they are.
 */
@file:JvmName("UserFeedItemKt")

package com.talmetec.inreports.data.remote.feed.model

import postdetail.PostDetailData
import postdetail.PostDetailItem

fun UserFeedItem.createPostDetail(): PostDetailData {
    val postDetails = mutableListOf<PostDetailItem>()

    // An unrecognised media type hits the else branch, so a PostDetailData is still returned, with
    // an empty item list.
    when (MediaTypeProvider.getMediaType(mediaType)) {
        MediaType.PHOTO -> postDetails.add(
            PostDetailItem.PhotoItem(
                id = id,
                url = imageVersions2?.highestQualityCandidate()?.url
            )
        )

        MediaType.VIDEO -> postDetails.add(
            PostDetailItem.VideoItem(
                id = id,
                url = this.highestVideoQualityCandidate()?.url
            )
        )

        // A null carouselMedia adds nothing, and children that are neither photo nor video are
        // skipped.
        MediaType.CAROUSEL -> carouselMedia?.forEach { item ->
            when (MediaTypeProvider.getMediaType(item.mediaType)) {
                MediaType.PHOTO -> postDetails.add(
                    PostDetailItem.PhotoItem(
                        id = item.id,
                        url = item.imageVersions2?.highestQualityCandidate()?.url
                    )
                )

                MediaType.VIDEO -> postDetails.add(
                    PostDetailItem.VideoItem(
                        id = item.id,
                        url = item.highestVideoQualityCandidate()?.url
                    )
                )

                else -> {}
            }
        }

        else -> {}
    }
    return PostDetailData(
        id = pk,
        takenAt = takenAt,
        commentCount = commentCount,
        likeCount = likeCount,
        postDetailItemList = postDetails
    )
}

// Picks the video version with the greatest width; the first one wins on ties.
fun UserFeedItem.highestVideoQualityCandidate(): VideoMediaItem? {
    // Because this starts at 0, versions whose width is null or not positive are never picked. If
    // every width is like that, the result is null. Example: widths 640, 1080, 1080 select the
    // second version.
    var highestQuality = 0
    var highestQualityCandidate: VideoMediaItem? = null

    videoVersions?.forEach { item ->
        if ((item.width ?: 0) > highestQuality) {
            highestQuality = item.width ?: 0
            highestQualityCandidate = item
        }
    }
    return highestQualityCandidate
}
