package com.talmetec.inreports.data.remote.selffriendship.model

data class FollowerResponse(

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
     * Paging stops on an explicit false big_list or a null or empty cursor. A null big_list alone
     * continues.
     */
    fun isLastPage() = bigList == false || (nextMaxId == null || nextMaxId.isEmpty())
}
