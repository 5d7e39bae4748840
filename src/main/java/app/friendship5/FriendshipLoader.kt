package app.friendship5

import app.follower.FollowerItem
import app.pritavik.PritaVikCombiner
import app.resource.Resource
import app.resource.Status
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The repository's list lambdas, chosen by kind. As an Observable source, 0 relays the followers
 * stream and 2 the followings stream. As a Flowable source (kind 1) it runs the followers sync:
 * the stored followers and all remote pages are combined into PritaVikData, which
 * FollowSyncCallback kind 0 turns into follower-state rows and a new follower table. As a
 * consumer (kind 3) it clears the followings fetch time before the followings are replaced.
 */
class FriendshipLoader(val repository: FriendshipListRepository, val kind: Int) :
    ObservableOnSubscribe<Any>, FlowableOnSubscribe<Any>, Consumer<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val source: Flowable<out Any> = if (kind == 0) repository.getFollowers() else repository.getFollowings()
        emitter.setDisposable(source.subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() }))
    }

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        emitter.onNext(Resource(Status.LOADING, ArrayList<FollowerItem>()))
        Observable.combineLatest(
            repository.myFriendshipLocalDataSource.observeFollowers().toObservable(),
            repository.myFriendshipRemoteDataSource.getFollowers(),
            PritaVikCombiner()
        ).subscribeOn(Schedulers.io()).subscribe(FollowSyncCallback(emitter, repository, 0)).let { emitter.setDisposable(it) }
    }

    override fun accept(t: Any) {
        repository.fetchedTimePreferencesController.fetchedTimeResource.remove("FETCHED_TIME_KEY_FOLLOWING")
    }
}
