package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName
/**
 * Only nextMaxId is nullable; items, both flags and numResult are non-nullable.
 */
data class UserFeedResponse(
    @SerializedName("next_max_id")
    val nextMaxId: String?,
    @SerializedName("more_available")
    val moreAvailable: Boolean,
    @SerializedName("auto_load_more_enabled")
    val autoLoadMoreEnabled: Boolean,
    @SerializedName("num_results")
    val numResult: Int,
    @SerializedName("items")
    val items: List<UserFeedItem>,
)
