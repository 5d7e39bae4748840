/*
 * Holds one story media entry read from JSON through Gson field names and passed between Android
 * components as a Parcelable. Extension functions choose a video version by width among the
 * non-square versions only. getDownloadData turns the item into a DownloadData with one URL chosen
 * by media type, taking video from highestVideoQualityCandidate and photos from the image
 * versions' own highest-quality pick.
 */
package com.talmetec.inreports.data.remote.story.model

import android.os.Parcelable
import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerUser
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.Parcelize
import com.talmetec.inreports.data.remote.feed.model.MediaType
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider
import app.downloading.DownloadData
import app.downloading.DownloadDataItem

/**
 * Every property is nullable, so a key that is absent from the JSON leaves its property null.
 */
@Parcelize
data class StoryItem(
    @field:JsonField("taken_at") val takenAt: Long?,
    @field:JsonField("pk") val pk: String?,
    @field:JsonField("id") val id: String?,
    @field:JsonField("device_timestamp") val deviceTimeStamp: String?,
    @field:JsonField("media_type") val mediaType: Int?,
    @field:JsonField("code") val code: String?,
    @field:JsonField("client_cache_key") val clientCacheKey: String?,
    @field:JsonField("filter_type") val filterType: Int?,
    @field:JsonField("original_width") val originalWidth: Int?,
    @field:JsonField("original_height") val originalHeight: Int?,
    @field:JsonField("has_audio") val hasAudio: Boolean?,
    @field:JsonField("video_duration") val videoDuration: Double?,
    @field:JsonField("is_reel_media") val isReelMedia: Boolean?,
    @field:JsonField("timezone_offset") val timezoneOffset: Long?,
    @field:JsonField("photo_of_you") val photoOfYou: Boolean?,
    @field:JsonField("story_is_saved_to_archive") val storyIsSavedToArchive: Boolean?,
    @field:JsonField("viewer_count") val viewerCount: Int?,
    @field:JsonField("view_cursor") val viewerCursor: String?,
    @field:JsonField("total_viewer_count") val totalViewerCount: Int?,
    @field:JsonField("source_type") val sourceType: Int?,
    @field:JsonField("viewers") val viewers: List<StoryViewerUser>?,
    @field:JsonField("video_versions") val videoVersions: List<StoryVideoVersionItem>?,
    @field:JsonField("image_versions2") val imageVersions: StoryImageVersionsData?,
    @field:JsonField("user") val storyUser: StoryUser?
) : Parcelable

/**
 * Only video and photo produce an item; any other media type returns DownloadData with an empty
 * list.
 */
fun StoryItem.getDownloadData() : DownloadData {
    // Starting from an empty list is what makes unmatched media types return DownloadData with no
    // items.
    var dataItems = listOf<DownloadDataItem>()
    when (MediaTypeProvider.getMediaType(mediaType)) {
        // Throws if there is no non-square video version or its url is null.
        MediaType.VIDEO -> dataItems = listOf(DownloadDataItem(highestVideoQualityCandidate()!!.url!!))
        // The trailing !! covers the whole safe-call chain, so a null imageVersions, a null
        // candidate or a null url all throw.
        MediaType.PHOTO -> dataItems = listOf(DownloadDataItem(imageVersions?.highestImageQualityCandidate()?.url!!))
        else -> {}
    }
    return DownloadData(dataItems)
}

// Square versions are skipped; the widest remaining one wins.
fun StoryItem.highestVideoQualityCandidate(): StoryVideoVersionItem? {
    // This check is what makes the !! on the next line hold.
    if (videoVersions.isNullOrEmpty()) return null
    // Null widths count as 0 and ties keep the earliest version. With 720x1280, 480x854 and
    // 640x640, the square one is dropped and the 720 version is returned. If every version is
    // square, the result is null.
    return videoVersions!!.filter { it.width != it.height }.maxByOrNull { it.width ?: 0 }
}

/**
 * Returns null when every version is square, since getOrNull(0) on an empty list gives null.
 */
fun StoryItem.midVideoQualityCandidate(): StoryVideoVersionItem? {
    if (videoVersions.isNullOrEmpty()) return null
    // Sorts the non-square versions by width and takes index size / 2: with four versions, index
    // 2, the third narrowest. Null widths sort first.
    return videoVersions!!.filter { it.height != it.width }.sortedBy { it.width }.getOrNull(videoVersions!!.filter { it.height != it.width }.size / 2)
}

fun StoryItem.smallestVideoQualityCandidate(): StoryVideoVersionItem? {
    if (videoVersions.isNullOrEmpty()) return null
    // A version with a null width counts as 0, so it is picked ahead of any version with a known
    // width.
    return videoVersions!!.filter { it.height != it.width }.minByOrNull { it.width ?: 0 }
}
