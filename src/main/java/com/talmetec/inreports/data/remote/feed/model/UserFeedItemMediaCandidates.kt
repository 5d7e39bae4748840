package com.talmetec.inreports.data.remote.feed.model

import com.google.gson.annotations.SerializedName
/**
 * A null candidates list makes highestQualityCandidate return null.
 */
data class UserFeedItemMediaCandidates(
    @SerializedName("candidates")
    val candidates: List<UserFeedItemMediaData>?
)
