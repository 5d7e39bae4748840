package app.friendship5

import app.friendship.list.FriendshipUserModel
import app.resource.Resource
import app.resource.Status
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action

/**
 * After an unfollow is stored: the cached lists load again, and the model with the following and
 * outgoing-request state the server answered is the result.
 */
class FollowingRemovedCallback(
    val friendshipUserModel: FriendshipUserModel,
    val repository: FriendshipListRepository,
    val emitter: ObservableEmitter<Resource<FriendshipUserModel>>,
    val userFriendshipStatus: UserFriendshipStatus
) : Action {
    override fun run() {
        repository.invalidate()
        val updatedModel = friendshipUserModel.copy(
            following = userFriendshipStatus.following,
            outgoingRequest = userFriendshipStatus.outgoingRequest
        )
        emitter.onNext(Resource(Status.SUCCESS, updatedModel))
        emitter.onComplete()
    }
}
