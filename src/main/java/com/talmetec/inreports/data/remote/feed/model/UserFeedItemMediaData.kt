/*
 * One media version parsed by Gson. Any field may be absent, and width drives the quality choice.
 */
package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName as b_2

data class UserFeedItemMediaData(
    @b_2("width")
    val width: Int?,
    @b_2("height")
    val height: Int?,
    @b_2("url")
    val url: String?
)
