package app.friendship5

import app.pages.DispatchTask
import app.resource.Resource
import app.resource.Status
import app.store.FollowingUser
import fetchedtime.FetchedTime
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Loads the followings: the stored list first, then, when the last fetch is older than 30 minutes
 * or a refresh is forced, the remote list, which DispatchTask kind 3 stores before the stored list
 * is read again. (The 30 minutes are those of the self-info cache, which used the same key.)
 */
class FollowingLoader(val repository: FriendshipListRepository, val forceRefresh: Boolean) :
    FlowableOnSubscribe<Resource<List<FollowingUser>>> {

    override fun subscribe(emitter: FlowableEmitter<Resource<List<FollowingUser>>>) {
        emitter.onNext(Resource(Status.LOADING, ArrayList<FollowingUser>()))
        val fetchedTime = repository.fetchedTimePreferencesController.fetchedTimeResource
            .get("FETCHED_TIME_KEY_FOLLOWING", FetchedTime(0L), FetchedTime::class.java)
        val expired = System.currentTimeMillis() - fetchedTime.fetchedTimeSystemMillis > TimeUnit.MINUTES.toMillis(30L)
        val local = repository.myFriendshipLocalDataSource.observeFollowings().subscribeOn(Schedulers.io())
            .subscribe(LoadingStateCallback(expired, forceRefresh, emitter))
        val disposables = CompositeDisposable(local)
        emitter.setDisposable(disposables)
        if (expired || forceRefresh) {
            disposables.add(repository.myFriendshipRemoteDataSource.getFollowing().subscribeOn(Schedulers.io())
                .subscribe(DispatchTask(repository, local, emitter)))
        }
    }
}
