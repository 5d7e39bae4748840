package com.talmetec.inreports.data.remote.selffriendship.model

data class FollowingResponse(

    @of.b_2(value = "big_list")
    val bigList: Boolean?,
    @of.b_2(value = "next_max_id")
    val nextMaxId: String?,
    @of.b_2(value = "page_size")
    val pageSize: Int,
    @of.b_2(value = "status")
    val status: String,
    @of.b_2(value = "users")
    val friendshipUserList: List<FriendshipUser>
) {
    /**
     * Same rule as followers: a false big_list or a missing or empty next_max_id ends paging.
     */
    fun isLastPage() = bigList == false || (nextMaxId == null || nextMaxId.isEmpty())
}
