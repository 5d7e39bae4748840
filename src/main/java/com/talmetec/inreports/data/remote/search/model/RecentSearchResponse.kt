/*
 * The top-level recent-searches reply; Gson fills the list from the "recent" key.
 */
package com.talmetec.inreports.data.remote.search.model

import com.google.gson.annotations.SerializedName

data class RecentSearchResponse(
    @SerializedName("recent")
    val recentSearchModelList: List<RecentSearchModel>
)
