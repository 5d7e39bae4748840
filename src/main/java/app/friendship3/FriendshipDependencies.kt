package app.friendship3

import app.api.InstagramApiHolder
import app.followaction.FollowUnfollowActionRepository
import app.resource.Resource
import app.resource.toResourceObservable
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import io.reactivex.Observable

/**
 * Bundles the remote API holder with the follow/unfollow limit repository.
 */
class FriendshipDependencies(val friendshipRemoteDataSource: InstagramApiHolder,
                             val followUnfollowLimitPreferencesController: FollowUnfollowActionRepository) {

    /**
     * Whether the signed-in user follows [userId], is followed by them, or has a pending request.
     */
    fun fetchFriendshipStatus(userId: String): Observable<Resource<UserFriendshipStatus>> =
        friendshipRemoteDataSource.instagramAPI.getFriendshipStatus(userId).toResourceObservable()
}
