/*
 * Serves the signed-in user's follower and following lists as shared, cached Flowables and creates
 * follow and unfollow operations as Observables. Each list stream is built once, stored in a field
 * and handed to every caller until invalidate clears the fields. The actual loading and updating
 * happen in the loader and update-source classes, which receive this repository to reach its data
 * sources, mappers and controllers.
 */
package app.friendship5

import app.api.InstagramApiHolder
import app.follow.FollowRepository
import app.followaction.FollowUnfollowActionRepository
import app.follower.FollowerItem
import app.resource.Resource
import app.store.FollowingUser
import io.reactivex.Flowable as g_2
import fetchedtime.FetchedTimeHolder
import followlist.FollowListRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.FlowableOnSubscribe
import app.friendship.list.FriendshipUserModel
import auth.AuthenticationPreferenceController

class FriendshipListRepository(
    val fetchedTimePreferencesController: FetchedTimeHolder,
    val authenticationPreferenceController: AuthenticationPreferenceController,
    val followUnfollowLimitPreferencesController: FollowUnfollowActionRepository,
    @JvmField val pritaVikController: PritaVikController,
    val myFriendshipRemoteDataSource: FollowListRepository,
    @JvmField
    val myFriendshipLocalDataSource: FollowRepository,
    @JvmField val followerMapper: FollowerMapper,
    @JvmField val followingMapper: FollowingMapper,
    @JvmField val apiHolder: InstagramApiHolder,
) {
    /**
     * Holds the shared followers stream; null means the next getFollowers call builds a new one.
     */
    @JvmField var followersRequest: g_2<Resource<List<FollowerItem>>>? = null
    /**
     * Holds the shared followings stream; null means the next getFollowings call builds a new one.
     */
    @JvmField var followingsRequest: g_2<Resource<List<FollowingUser>>>? = null

    /**
     * Callers share one stream, so several screens subscribing at once trigger a single load.
     */
    fun getFollowers(): g_2<Resource<List<FollowerItem>>> {
        val cached = followersRequest
        if (cached != null) {
            return cached
        }
        val loader = FriendshipLoader(this, 1) as FlowableOnSubscribe<Resource<List<FollowerItem>>>
        val bufferSize = g_2.bufferSize()
        // share() runs the loader once for all current subscribers; after every subscriber leaves,
        // the next subscriber starts the loader again.
        val result = g_2.create(loader, BackpressureStrategy.BUFFER).share()
        followersRequest = result
        return result
    }

    /**
     * The forceRefresh flag only reaches the loader when no cached stream exists; otherwise the
     * cached stream is returned whatever the flag says.
     */
    fun getFollowings(forceRefresh: Boolean = false): g_2<Resource<List<FollowingUser>>> {
        val cached = followingsRequest
        if (cached != null) {
            return cached
        }
        val loader = FollowingLoader(this, forceRefresh)
        val bufferSize = g_2.bufferSize()
        val result = g_2.create(loader, BackpressureStrategy.BUFFER).share()
        followingsRequest = result
        return result
    }

    /** The followings stream as an Observable, loaded from the server on first use (the pro dialog's avatars). */
    fun refresh(): Observable<Resource<List<FollowingUser>>> = getFollowings(true).toObservable()

    /** Follows the user unless the daily limit is reached; emits LOADING, then the updated model. */
    fun follow(friendshipUserModel: FriendshipUserModel): Observable<Resource<FriendshipUserModel>> =
        Observable.create(FriendshipUpdateSource(this, friendshipUserModel, 0))

    /**
     * Like follow, but passes 1 to FriendshipUpdateSource; Observable.create runs the source again
     * for each subscriber.
     */
    fun unfollow(friendshipUserModel: FriendshipUserModel): Observable<Resource<FriendshipUserModel>> =
        Observable.create(FriendshipUpdateSource(this, friendshipUserModel, 1))

    /** The next getFollowers / getFollowings call loads again. */
    fun invalidate() {
        // Subscribers already holding the old streams keep them; only later calls get fresh ones.
        followersRequest = null
        followingsRequest = null
    }
}
