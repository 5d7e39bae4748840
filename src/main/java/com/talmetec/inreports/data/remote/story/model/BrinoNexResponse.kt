package com.talmetec.inreports.data.remote.story.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps the "tray" array. Unlike the other models, brinoNex is declared non-null.
 */
data class BrinoNexResponse(
    @field:JsonField("tray") val brinoNex: List<StoryData>
)
