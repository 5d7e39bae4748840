package stories

import app.auth2.FriendshipDependencies
import auth.AuthUserInfo
import com.talmetec.inreports.data.remote.story.model.StoryData
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * The signed-in user's current stories: requested with the user id of the stored sign-in.
 */
class StoryDataLoader(private val dataSource: FriendshipDependencies) : Function<AuthUserInfo, Single<StoryData>> {
    override fun apply(authUserInfo: AuthUserInfo): Single<StoryData> =
        dataSource.instagramAPI.getUserStories(authUserInfo.userId)
}
