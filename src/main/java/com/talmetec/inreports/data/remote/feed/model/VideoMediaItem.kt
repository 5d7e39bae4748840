/*
 * One video version parsed by Gson. highestVideoQualityCandidate chooses among these by width and
 * then reads url.
 */
package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName as b_2

data class VideoMediaItem(
    @b_2("type")
    val type: Int?,
    @b_2("width")
    val width: Int?,
    @b_2("height")
    val height: Int?,
    @b_2("url")
    val url: String?,
    @b_2("id")
    val id: String?
)
