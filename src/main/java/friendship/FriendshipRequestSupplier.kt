package friendship

import app.friendship3.FriendshipDependencies
import app.resource.Resource
import app.resource.Status
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import error.AppException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Follows ([type] 1) or unfollows / cancels the request to ([type] 2) [userId], within the daily
 * follow/unfollow limit: LOADING, then the new friendship status, or an AppException when the
 * limit is reached. Every request sent is recorded against the limit.
 */
class FriendshipRequestSupplier(
    private val dependencies: FriendshipDependencies,
    private val userId: String,
    private val type: Int
) : ObservableOnSubscribe<Resource<UserFriendshipStatus>> {

    override fun subscribe(emitter: ObservableEmitter<Resource<UserFriendshipStatus>>) {
        emitter.onNext(Resource(Status.LOADING, null))
        val limits = dependencies.followUnfollowLimitPreferencesController
        try {
            if (limits.hasReachedLimit().blockingGet()) {
                emitter.onNext(Resource(Status.ERROR, null, AppException()))
            } else {
                val api = dependencies.friendshipRemoteDataSource.instagramAPI
                val status = if (type == 1) {
                    api.followUser(userId).blockingGet().friendshipStatus
                } else {
                    api.unfollowUser(userId).blockingGet().friendshipStatus
                }
                limits.addFollowUnfollowAction()
                emitter.onNext(Resource(Status.SUCCESS, status))
            }
        } catch (e: Exception) {
            emitter.onNext(Resource(Status.ERROR, null, e))
        }
        emitter.onComplete()
    }
}
