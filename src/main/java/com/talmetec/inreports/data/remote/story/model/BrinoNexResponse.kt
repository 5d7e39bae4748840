package com.talmetec.inreports.data.remote.story.model

import com.google.gson.annotations.SerializedName
/**
 * Wraps the "tray" array. Unlike the other models, brinoNex is declared non-null.
 */
data class BrinoNexResponse(
    @field:SerializedName("tray") val brinoNex: List<StoryData>
)
