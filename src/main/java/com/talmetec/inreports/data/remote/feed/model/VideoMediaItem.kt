package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName
/**
 * Ranked by width alone; type, height and id play no part.
 */
data class VideoMediaItem(
    @SerializedName("type")
    val type: Int?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("id")
    val id: String?
)
