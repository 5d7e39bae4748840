package app.friendship3

import app.api.InstagramApiHolder
import app.followaction.FollowUnfollowActionRepository

/**
 * Bundles the remote API holder with the follow/unfollow limit repository.
 */
class FriendshipDependencies(val friendshipRemoteDataSource: InstagramApiHolder,
                             val followUnfollowLimitPreferencesController: FollowUnfollowActionRepository)
