/*
 * Holds a user list and its count, read from the "users" and "user_count" JSON keys.
 */
package com.talmetec.inreports.data.remote.selfmedialiker.model

import com.talmetec.inreports.data.remote.userinfo.model.UserInfo
import com.google.gson.annotations.SerializedName

data class BeldeVelResponse(
    @SerializedName("users")
    val users: List<UserInfo>?,
    @SerializedName("user_count")
    val userCount: Int?
)
