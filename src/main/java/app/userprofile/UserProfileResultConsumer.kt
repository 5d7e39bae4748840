package app.userprofile

import app.resource.Resource
import app.selfinfo2.SelfInfo
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse
import com.talmetec.inreports.data.remote.highlights.model.UserHighlightsResponse
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import com.talmetec.inreports.data.remote.story.model.StoryData
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo
import io.reactivex.functions.Consumer

/**
 * The profile screen's consumer of each request, by [kind]: 0 friendship status and 6 the result of
 * a follow or unfollow, 1 the user's stories, 2 and 7 a page of posts, 3 the highlights, 4 the
 * user's info, 5 the signed-in user's own info (marks the profile as the user's own).
 */
class UserProfileResultConsumer(private val viewModel: UserFeedViewModel, private val kind: Int) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (kind) {
            0, 6 -> viewModel.searchState.value = UserFriendshipStatusViewState(
                value as Resource<UserFriendshipStatus>,
                viewModel.searchState.value?.selfProfile ?: false
            )
            1 -> viewModel.profileState.value =
                viewModel.profileState.value!!.copy(userStories = value as Resource<StoryData>)
            2, 7 -> viewModel.handleFeedResource(value as Resource<UserFeedResponse>)
            3 -> viewModel.storiesState.value = UserProfileHighlightsViewState(value as Resource<UserHighlightsResponse>)
            4 -> viewModel.profileState.value =
                viewModel.profileState.value!!.copy(userInfoResource = value as Resource<UserInfo>)
            else -> {
                val selfInfo = (value as Resource<SelfInfo>).data ?: return
                viewModel.searchState.value?.let {
                    viewModel.searchState.value = it.copy(selfProfile = selfInfo.pk == viewModel.userId)
                }
            }
        }
    }
}
