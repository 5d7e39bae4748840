/*
 * Holds a width, height and URL read from JSON by Gson; any absent key leaves its field null.
 */
package com.talmetec.inreports.data.remote.selfinfo.model

import com.google.gson.annotations.SerializedName as Json

data class TelroRex(
    @field:Json("width")
    val width: Int?,
    @field:Json("height")
    val height: Int?,
    @field:Json("url")
    val url: String?
)
