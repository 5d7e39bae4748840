package com.talmetec.inreports.data.remote.story.model

import android.os.Parcelable
import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerUser
import json.JsonField
import kotlinx.parcelize.Parcelize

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
