package app.friendship5

import app.friendship.list.FriendshipUserModel
import app.resource.Resource
import app.resource.Status
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiConsumer

/**
 * Follow (kind 0) or unfollow (kind 1): emits LOADING with the model, then asks the daily limit;
 * FriendshipCallback sends the request or reports the limit.
 */
class FriendshipUpdateSource(
    val repository: FriendshipListRepository,
    val friendshipUserModel: FriendshipUserModel,
    val kind: Int
) : ObservableOnSubscribe<Resource<FriendshipUserModel>> {

    override fun subscribe(emitter: ObservableEmitter<Resource<FriendshipUserModel>>) {
        emitter.onNext(Resource(Status.LOADING, friendshipUserModel))
        emitter.setDisposable(
            repository.followUnfollowLimitPreferencesController.hasReachedLimit()
                .subscribe(FriendshipCallback(emitter, repository, friendshipUserModel, kind) as BiConsumer<Boolean, Throwable>)
        )
    }
}
