package com.talmetec.inreports.data.remote.selfinfo.model

import com.google.gson.annotations.SerializedName
/**
 * Every field is nullable, so callers must handle missing dimensions or url.
 */
data class TelroRex(
    @field:SerializedName("width")
    val width: Int?,
    @field:SerializedName("height")
    val height: Int?,
    @field:SerializedName("url")
    val url: String?
)
