/*
 * Describes a cover image by nullable width, height and URL; @Parcelize generates the Parcelable
 * code that lets it be passed between components.
 */
package com.talmetec.inreports.data.remote.selfstory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArchiveStoryCoverPreview(
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("url")
    val url: String?
): Parcelable
