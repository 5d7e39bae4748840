package app.friendship5

import app.friendship.list.FriendshipUserModel
import app.resource.Resource
import app.resource.Status
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action

/** After a follow is stored: the cached lists load again, and the updated model is the result. */
class FollowingInsertedCallback(
    val repository: FriendshipListRepository,
    val emitter: ObservableEmitter<Resource<FriendshipUserModel>>,
    val updatedModel: FriendshipUserModel
) : Action {
    override fun run() {
        repository.invalidate()
        emitter.onNext(Resource(Status.SUCCESS, updatedModel))
        emitter.onComplete()
    }
}
