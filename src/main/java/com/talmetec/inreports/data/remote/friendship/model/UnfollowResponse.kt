/*
 * Holds the friendship status Gson reads from the friendship_status field of an unfollow reply.
 */
package com.talmetec.inreports.data.remote.friendship.model

import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import com.google.gson.annotations.SerializedName as JsonName

data class UnfollowResponse(
    @JsonName("friendship_status")
    val friendshipStatus: UserFriendshipStatus
)
