package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName
/**
 * Only width ranks candidates; height is never compared.
 */
data class UserFeedItemMediaData(
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("url")
    val url: String?
)
