/*
 * Loads the signed-in user's followers and following lists from SocialApiService. getFollowers and
 * getFollowing each build one shared Observable on the first call, backed by FriendshipFetchSource
 * in mode 0 or 1, and keep it in a field so every later caller joins the same stream. Synchronized
 * stops two threads from building two streams. fetchFollowers and fetchFollowing request one page
 * on the io scheduler and pass the response to NextPageMapper with the rank token, which yields
 * the observable of pages.
 */
package followlist

import app.device.AppContextHolder
import app.inject.SocialApiService
import app.resource.Resource
import auth.AuthenticationPreferenceController
import io.reactivex.schedulers.Schedulers
import com.talmetec.inreports.data.remote.selffriendship.model.FollowerResponse
import com.talmetec.inreports.data.remote.selffriendship.model.FollowingResponse
import io.reactivex.Observable
import java.util.HashMap

class FollowListRepository
constructor(private val instagramAPI: SocialApiService,
            private val authenticationPreferenceController: AuthenticationPreferenceController,
            @JvmField val deviceIdProvider: AppContextHolder) {
    // Null until the first getFollowers call. share() runs the source while it has subscribers and
    // starts it again once all have left and one subscribes.
    @JvmField var followersCache: Observable<Resource<FollowerResponse>>? = null
    @JvmField var followingCache: Observable<Resource<FollowingResponse>>? = null

    @Synchronized
    fun getFollowers(): Observable<Resource<FollowerResponse>> {
        if (followersCache == null) {
            followersCache = Observable.create<Resource<FollowerResponse>> { FriendshipFetchSource(this, 0).subscribe(it) }.share()
        }
        return followersCache!!

    }

    fun fetchFollowers(maxId: String, rankToken: String): Observable<FollowerResponse> {
        // Runs before getAuthUserInfo, whose userId names the account whose list is requested.
        authenticationPreferenceController.ensureAuthenticated()
        val authUserInfo = authenticationPreferenceController.getAuthUserInfo()
        val args = HashMap<String, String>()
        args["max_id"] = ""
        args["rank_token"] = rankToken
        args["ig_sig_key_version"] = "4"
        // An empty maxId asks for the first page. Otherwise max_id carries the cursor to continue
        // from.
        if (!maxId.isEmpty()) {
            args["max_id"] = maxId
            args["rank_token"] = rankToken
            args["ig_sig_key_version"] = "4"
        }
        return instagramAPI.getFollowers(authUserInfo.userId, args).subscribeOn(Schedulers.io())
                .cache().toObservable()
                .concatMap { NextPageMapper(this, rankToken, 1).apply(it) as Observable<FollowerResponse> }
    }

    @Synchronized
    fun getFollowing(): Observable<Resource<FollowingResponse>> {
        if (followingCache == null) {
            followingCache = Observable.create<Resource<FollowingResponse>> { FriendshipFetchSource(this, 1).subscribe(it) }.share()
        }
        return followingCache!!
    }

    fun fetchFollowing(maxId: String, rankToken: String): Observable<FollowingResponse> {
        authenticationPreferenceController.ensureAuthenticated()
        val authUserInfo = authenticationPreferenceController.getAuthUserInfo()
        val args = HashMap<String, String>()
        args["max_id"] = ""
        args["rank_token"] = rankToken
        args["ig_sig_key_version"] = "4"
        if (!maxId.isEmpty()) {
            args["max_id"] = maxId
        }
        return instagramAPI.getFollowing(authUserInfo.userId, args)
                .subscribeOn(Schedulers.io())
                .cache().toObservable()
                .concatMap { NextPageMapper(this, rankToken, 0).apply(it) as Observable<FollowingResponse> }
    }
}
