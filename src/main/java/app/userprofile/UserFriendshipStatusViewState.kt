/*
 * Pairs the friendship-status Resource with the selfProfile flag in one value-compared state
 * object.
 */
package app.userprofile

import app.resource.Resource
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus

data class UserFriendshipStatusViewState(
    @JvmField
    val friendshipStatusResource: Resource<UserFriendshipStatus>,
    @JvmField
    val selfProfile: Boolean
)
