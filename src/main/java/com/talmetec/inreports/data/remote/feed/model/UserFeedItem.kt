/*
 * Describes one feed post as Gson reads it from the API: timestamps, size, location, counters,
 * image candidates, video versions for videos and child items in carouselMedia for carousels. Only
 * pk is declared non-nullable, and every other field may be null when its key is missing.
 */
package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key named in its SerializedName, so the lng key lands in
 * long. mediaType stays a raw Int, which MediaTypeProvider.getMediaType can map, turning null or
 * unknown codes into PHOTO.
 */
data class UserFeedItem(
    @SerializedName("taken_at")
    val takenAt: Long?,
    @SerializedName("pk")
    val pk: String,
    @SerializedName("id")
    val id: String?,
    @SerializedName("device_timestamp")
    val deviceTimestamp: Long?,
    @SerializedName("media_type") // 1: Kép, 2: Videó, 8: Carousel
    val mediaType: Int?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("client_cache_key")
    val clientCacheKey: String?,
    @SerializedName("filter_type")
    val filterType: Int?,
    @SerializedName("original_width")
    val originalWidth: Int?,
    @SerializedName("original_height")
    val originalHeight: Int?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lng")
    val long: Double?,
    @SerializedName("comment_count")
    val commentCount: Int?,
    @SerializedName("like_count")
    val likeCount: Int?,
    @SerializedName("has_liked")
    val hasLiked: Boolean?,
    @SerializedName("image_versions2")
    val imageVersions2: UserFeedItemMediaCandidates?,
    @SerializedName("carousel_media_count")
    val carouselMediaCount: Int?,
    @SerializedName("carousel_media")
    val carouselMedia: List<CarouselMediaItem>?,
    @SerializedName("has_audio")
    val hasAudio: Boolean?,
    @SerializedName("video_duration")
    val videoDuration: Double?,
    @SerializedName("view_count")
    val viewCount: Int?,
    @SerializedName("video_versions")
    val videoVersions: List<VideoMediaItem>?,
)
