/*
 * Gson model of one feed response: the page's items plus the paging fields next_max_id,
 * more_available, auto_load_more_enabled and num_results. Only nextMaxId is declared nullable.
 */
package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName as b_2

data class UserFeedResponse(
    @b_2("next_max_id")
    val nextMaxId: String?,
    @b_2("more_available")
    val moreAvailable: Boolean,
    @b_2("auto_load_more_enabled")
    val autoLoadMoreEnabled: Boolean,
    @b_2("num_results")
    val numResult: Int,
    @b_2("items")
    val items: List<UserFeedItem>,
)
