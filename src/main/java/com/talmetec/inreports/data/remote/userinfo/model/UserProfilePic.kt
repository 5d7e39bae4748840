/*
 * Holds a profile picture's URL and size; Gson maps each nullable field from its JSON key.
 */
package com.talmetec.inreports.data.remote.userinfo.model

import com.google.gson.annotations.SerializedName as b_2

data class UserProfilePic(
    @b_2("width")
    val width: Int?,

    @b_2("height")
    val height: Int?,

    @b_2("url")
    val url: String?
)
