/*
 * Wraps the highlights reply; Gson maps its "tray" array to HighlightStory items.
 */
package com.talmetec.inreports.data.remote.highlights.model

import com.google.gson.annotations.SerializedName

data class UserHighlightsResponse(
    @SerializedName("tray")
    val tray: List<HighlightStory>,
)
