package com.talmetec.inreports.data.remote.story.model

import android.os.Parcelable
import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerUser
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import com.talmetec.inreports.data.remote.feed.model.MediaType
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider
import app.downloading.DownloadData
import app.downloading.DownloadDataItem

@Parcelize
data class StoryItem(
    @field:SerializedName("taken_at") val takenAt: Long?,
    @field:SerializedName("pk") val pk: String?,
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("device_timestamp") val deviceTimeStamp: String?,
    @field:SerializedName("media_type") val mediaType: Int?,
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("client_cache_key") val clientCacheKey: String?,
    @field:SerializedName("filter_type") val filterType: Int?,
    @field:SerializedName("original_width") val originalWidth: Int?,
    @field:SerializedName("original_height") val originalHeight: Int?,
    @field:SerializedName("has_audio") val hasAudio: Boolean?,
    @field:SerializedName("video_duration") val videoDuration: Double?,
    @field:SerializedName("is_reel_media") val isReelMedia: Boolean?,
    @field:SerializedName("timezone_offset") val timezoneOffset: Long?,
    @field:SerializedName("photo_of_you") val photoOfYou: Boolean?,
    @field:SerializedName("story_is_saved_to_archive") val storyIsSavedToArchive: Boolean?,
    @field:SerializedName("viewer_count") val viewerCount: Int?,
    @field:SerializedName("view_cursor") val viewerCursor: String?,
    @field:SerializedName("total_viewer_count") val totalViewerCount: Int?,
    @field:SerializedName("source_type") val sourceType: Int?,
    @field:SerializedName("viewers") val viewers: List<StoryViewerUser>?,
    @field:SerializedName("video_versions") val videoVersions: List<StoryVideoVersionItem>?,
    @field:SerializedName("image_versions2") val imageVersions: StoryImageVersionsData?,
    @field:SerializedName("user") val storyUser: StoryUser?
) : Parcelable

/**
 * Only video and photo produce an item; any other media type returns DownloadData with an empty
 * list.
 */
fun StoryItem.getDownloadData() : DownloadData {
    var dataItems = listOf<DownloadDataItem>()
    when (MediaTypeProvider.getMediaType(mediaType)) {
        // Throws if there is no non-square video version or its url is null.
        MediaType.VIDEO -> dataItems = listOf(DownloadDataItem(highestVideoQualityCandidate()!!.url!!))
        MediaType.PHOTO -> dataItems = listOf(DownloadDataItem(imageVersions?.highestImageQualityCandidate()?.url!!))
        else -> {}
    }
    return DownloadData(dataItems)
}

// Square versions are skipped; the widest remaining one wins.
fun StoryItem.highestVideoQualityCandidate(): StoryVideoVersionItem? {
    if (videoVersions.isNullOrEmpty()) return null
    return videoVersions!!.filter { it.width != it.height }.maxByOrNull { it.width ?: 0 }
}

fun StoryItem.midVideoQualityCandidate(): StoryVideoVersionItem? {
    if (videoVersions.isNullOrEmpty()) return null
    // Sorts the non-square versions by width and takes index size / 2: with four versions, index
    // 2, the third narrowest. Null widths sort first.
    return videoVersions!!.filter { it.height != it.width }.sortedBy { it.width }.getOrNull(videoVersions!!.filter { it.height != it.width }.size / 2)
}

fun StoryItem.smallestVideoQualityCandidate(): StoryVideoVersionItem? {
    if (videoVersions.isNullOrEmpty()) return null
    return videoVersions!!.filter { it.height != it.width }.minByOrNull { it.width ?: 0 }
}
