package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null instead of failing parsing.
 * carousel_parent_id keeps its wire name as the property name.
 */
data class CarouselMediaItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("media_type") // API média-típus
    val mediaType: Int?,
    @SerializedName("image_versions2")
    val imageVersions2: UserFeedItemMediaCandidates?,
    @SerializedName("original_width")
    val originalWidth: Int?,
    @SerializedName("original_height")
    val originalHeight: Int?,
    @SerializedName("pk")
    val pk: String?,
    @SerializedName("carousel_parent_id")
    val carousel_parent_id: String?,
    @SerializedName("video_duration")
    val videoDuration: Double?,
    @SerializedName("view_count")
    val viewCount: Int?,
    @SerializedName("video_versions")
    val videoVersions: List<VideoMediaItem>?
)

// Egyszerű extension függvény a legjobb videominőség kiválasztására.
// A szélesség (width) a kritérium; csak pozitív szélességű elem jöhet szóba,
// azonos maximum esetén az első nyer.
fun CarouselMediaItem.highestVideoQualityCandidate(): VideoMediaItem? {
    /**
     * Null videoVersions, an empty list, or only null or zero widths give null. For widths [0,
     * 640, 1080, 1080] the first 1080 entry is returned.
     */
    return this.videoVersions?.filter { (it.width ?: 0) > 0 }?.maxByOrNull { it.width ?: 0 }
}
