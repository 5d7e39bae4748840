package com.talmetec.inreports.data.remote.friendship.model

import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import com.google.gson.annotations.SerializedName
/**
 * Maps the "friendship_status" object returned for an unfollow request.
 */
data class UnfollowResponse(
    @SerializedName("friendship_status")
    val friendshipStatus: UserFriendshipStatus
)
