/*
 * Header state: the user-info Resource and the user's story Resource, kept together as one
 * value-compared pair.
 */
package app.userprofile

import app.resource.Resource
import com.talmetec.inreports.data.remote.story.model.StoryData
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo

data class UserProfileHeaderViewState(
    @JvmField
    val userInfoResource: Resource<UserInfo>,
    @JvmField
    val userStories: Resource<StoryData>
)
