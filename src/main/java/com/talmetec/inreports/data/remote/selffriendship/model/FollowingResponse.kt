/*
 * Holds one page of a following listing parsed by Gson, with isLastPage deciding from bigList and
 * nextMaxId whether more pages remain.
 */
package com.talmetec.inreports.data.remote.selffriendship.model

import com.google.gson.annotations.SerializedName

data class FollowingResponse(

    @SerializedName(value = "big_list")
    val bigList: Boolean?,
    @SerializedName(value = "next_max_id")
    val nextMaxId: String?,
    @SerializedName(value = "page_size")
    val pageSize: Int,
    @SerializedName(value = "status")
    val status: String,
    @SerializedName(value = "users")
    val friendshipUserList: List<FriendshipUser>
) {
    /**
     * True when bigList is explicitly false or nextMaxId is null or empty; a null bigList with
     * nextMaxId "abc" counts as not last.
     */
    fun isLastPage() = bigList == false || (nextMaxId == null || nextMaxId.isEmpty())
}
