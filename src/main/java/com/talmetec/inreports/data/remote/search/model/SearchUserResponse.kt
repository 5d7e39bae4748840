/*
 * One page of user-search results; hasMore tells whether more results exist, and rankToken comes
 * back with the page.
 */
package com.talmetec.inreports.data.remote.search.model

import com.google.gson.annotations.SerializedName

data class SearchUserResponse(
    @SerializedName("num_results")
    val numResult: Int,
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("rank_token")
    val rankToken: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("users")
    val users: List<SearchUserModel>
)
