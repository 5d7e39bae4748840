/*
 * Holds archived stories read from JSON with a result count, a more-available flag and a max_id
 * value.
 */
package com.talmetec.inreports.data.remote.selfstory.model

import com.google.gson.annotations.SerializedName

data class ArchivedStoryResponse(
    @SerializedName("num_result")
    val numResult: Int,
    @SerializedName("more_available")
    val moreAvailable: Boolean,
    @SerializedName("max_id")
    val maxId: String,
    @SerializedName("items")
    val items: List<ArchivedStory>
)
