package com.talmetec.inreports.data.remote.story.model

import json.JsonField

/**
 * Wraps the "tray" array. Unlike the other models, brinoNex is declared non-null.
 */
data class BrinoNexResponse(
    @field:JsonField("tray") val brinoNex: List<StoryData>
)
