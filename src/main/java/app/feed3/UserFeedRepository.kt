/*
 * Loads one page of the signed-in user's feed as an Observable. It checks authentication, reads
 * the user id, calls getUserFeed on the io scheduler and maps each response through
 * ResponseMapper. feedState starts null and is not written in this class.
 */
package app.feed3

import app.inject.SocialApiService
import app.resource.Resource
import auth.AuthenticationPreferenceController
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse
import app.stories2.ResponseMapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UserFeedRepository constructor(
    val instagramAPI: SocialApiService,
    val authenticationPreferenceController: AuthenticationPreferenceController
) {

    @JvmField
    var feedState: Observable<Resource<UserFeedResponse>>? = null

    fun loadFeed(maxId: String?): Observable<UserFeedResponse> {

        // Runs before getAuthUserInfo, whose userId addresses the request.
        authenticationPreferenceController.ensureAuthenticated()
        val authUserInfo = authenticationPreferenceController.getAuthUserInfo()

        val params: MutableMap<String, String> = HashMap()
        // A null or empty maxId sends no max_id parameter; any other value is passed through
        // unchanged.
        if (!maxId.isNullOrEmpty()) {
            params["max_id"] = maxId
        }
        // concatMap keeps the mapped results in response order.
        return instagramAPI.getUserFeed(authUserInfo.userId, params)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .concatMap { ResponseMapper(this).apply(it) as Observable<UserFeedResponse> }
    }
}
