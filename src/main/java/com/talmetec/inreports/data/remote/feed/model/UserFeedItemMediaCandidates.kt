/*
 * Gson model of the image versions listed under "candidates"; the list may be null.
 */
package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName as b_2

data class UserFeedItemMediaCandidates(
    @b_2("candidates")
    val candidates: List<UserFeedItemMediaData>?
)
