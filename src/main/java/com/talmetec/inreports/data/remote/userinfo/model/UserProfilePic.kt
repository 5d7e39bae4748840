package com.talmetec.inreports.data.remote.userinfo.model

import com.google.gson.annotations.SerializedName
/**
 * All fields are nullable; the profilePicUrl fallback leaves width and height null.
 */
data class UserProfilePic(
    @SerializedName("width")
    val width: Int?,

    @SerializedName("height")
    val height: Int?,

    @SerializedName("url")
    val url: String?
)
