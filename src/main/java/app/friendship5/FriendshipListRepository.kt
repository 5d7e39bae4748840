package app.friendship5

import app.api.InstagramApiHolder
import app.follow.FollowRepository
import app.followaction.FollowUnfollowActionRepository
import app.follower.FollowerItem
import app.resource.Resource
import app.store.FollowingUser
import dh.g_2
import fetchedtime.FetchedTimeHolder
import followlist.FollowListRepository
import v3.AuthenticationPreferenceController

class FriendshipListRepository(
    val fetchedTimePreferencesController: FetchedTimeHolder,
    val authenticationPreferenceController: AuthenticationPreferenceController,
    val followUnfollowLimitPreferencesController: FollowUnfollowActionRepository,
    val myPritaVikController: PritaVikController,
    val myFriendshipRemoteDataSource: FollowListRepository,
    val myFriendshipLocalDataSource: FollowRepository,
    val myFriendshipFollowerMapper: FollowerMapper,
    val myFriendshipFollowingMapper: FollowingMapper,
    val friendshipRemoteDataSource: InstagramApiHolder,
) {
    /**
     * Each stream is built on the first call and then shared by every later caller. Nothing in
     * this class resets these fields, so they live as long as the repository does.
     */
    var cachedFollowers: g_2<Resource<List<FollowerItem>>>? = null
    var cachedFollowings: g_2<Resource<List<FollowingUser>>>? = null

    fun getFollowers(): g_2<Resource<List<FollowerItem>>> {
        val cached = cachedFollowers
        if (cached != null) {
            return cached
        }
        val loader = FriendshipLoader(this, 1)
        val bufferSize = g_2.o
        val result = ph.c_2(loader, 3).g()
        cachedFollowers = result
        return result
    }

    /**
     * forceRefresh only matters on the first call. Once a stream is cached it is returned directly
     * and the flag is ignored.
     */
    fun getFollowings(forceRefresh: Boolean = false): g_2<Resource<List<FollowingUser>>> {
        val cached = cachedFollowings
        if (cached != null) {
            return cached
        }
        val loader = FollowingLoader(this, forceRefresh)
        val bufferSize = g_2.o
        val result = ph.c_2(loader, 3).g()
        cachedFollowings = result
        return result
    }
}
