/*
 * Models one archived story entry read from JSON, with every field nullable and defaulting to null
 * so that a no-argument instance can be built.
 */
package com.talmetec.inreports.data.remote.selfstory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArchivedStory(
    @SerializedName("timestamp")
    val timeStamp: Long? = null,
    @SerializedName("mediaCount")
    val mediaCount: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("reel_type")
    val reelType: String? = null,
    @SerializedName("latest_reel_media")
    val latestReelMedia: Long? = null,
    @SerializedName("cover_image_version")
    val archiveStoryCoverPreview: ArchiveStoryCoverPreview? = null
): Parcelable
