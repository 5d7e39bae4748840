/*
 * Gson model for a story response that maps each key of the JSON "reels" object to its StoryData.
 */
package com.talmetec.inreports.data.remote.story.model

import com.google.gson.annotations.SerializedName

data class StoryMediaResponse(
    @SerializedName("reels") val results: Map<String, StoryData>
)
