/*
 * One entry of the recent-search list. Any field may be null, including the user it refers to.
 */
package com.talmetec.inreports.data.remote.search.model

import com.google.gson.annotations.SerializedName

data class RecentSearchModel(
    @SerializedName("position")
    val position: String?,
    @SerializedName("client_time")
    val clientTime: String?,
    @SerializedName("user")
    val user: SearchUserModel?
)
