/*
 * State held by feedState: the user-feed Resource whose data drives paging.
 */
package app.userprofile

import app.resource.Resource
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse

data class UserProfileFeedViewState(
    @JvmField
    val userFeedResource: Resource<UserFeedResponse>
)
