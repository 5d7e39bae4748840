/*
 * Holds the friendship status that Gson maps from the friendship_status field of a follow reply.
 */
package com.talmetec.inreports.data.remote.friendship.model

import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import com.google.gson.annotations.SerializedName as JsonName

data class FollowResponse(
    @JsonName("friendship_status")
    val friendshipStatus: UserFriendshipStatus
)
