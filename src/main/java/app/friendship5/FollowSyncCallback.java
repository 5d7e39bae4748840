/*
 * Drives the follower sync and answers the caller's FlowableEmitter. One Consumer class does the
 * work, and kind picks the branch that accept runs. Kind 0 takes the fetch Resource. On success it
 * runs three FollowerSyncStep completables, maps and stores the remote followers, then switches to
 * the locally stored follower flow. On error it goes straight to that local flow. Each list from
 * the local flow reaches a new instance of kind 3 or 4, which wraps it as a SUCCESS Resource,
 * completes the emitter and clears the owner's followersRequest; kinds 1 and 2 do the same but
 * clear followingsRequest.
 */
package app.friendship5;

import app.pritavik.PritaVikData;
import app.resource.Resource;
import app.resource.Status;
import io.reactivex.Completable;
import io.reactivex.Emitter;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class FollowSyncCallback implements Consumer {
    /**
     * Kind 0 handles the fetch Resource, kinds 1 and 2 finish a followings request, and kind 3 and
     * any other value finish a followers request.
     */
    public final int kind;

    public FollowSyncCallback(FlowableEmitter flowEmitter, FriendshipListRepository friendshipListRepository, int kind) {
        this.kind = kind;
        this.emitter = flowEmitter;
        this.owner = friendshipListRepository;
    }

    /**
     * The two-argument constructor always builds kind 0, the entry point that receives the fetch
     * Resource.
     */
    public FollowSyncCallback(FriendshipListRepository friendshipListRepository, FlowableEmitter flowEmitter) {
        this.kind = 0;
        this.owner = friendshipListRepository;
        this.emitter = flowEmitter;
    }

    /**
     * The emitter receives the final SUCCESS Resource or the error, while owner supplies the data
     * sources, mappers and the request fields cleared when the work ends.
     */
    public final FlowableEmitter emitter;
    public final FriendshipListRepository owner;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                FriendshipListRepository repository = this.owner;
                FlowableEmitter emitter = this.emitter;
                Resource it = (Resource) value;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                // A Resource that is neither success nor error, such as a loading one, falls
                // through to the last return and nothing is emitted.
                if (it.isSuccess()) {
                    PritaVikController pritaVikController = repository.pritaVikController;
                    Object data = it.data;
                    // A successful Resource must carry PritaVikData; null data throws here.
                    Intrinsics.checkNotNull(data);
                    PritaVikData pritaVikData = (PritaVikData) data;
                    Objects.requireNonNull(pritaVikController);
                    // The steps run strictly one after another in the order 2, 0, 1, each starting
                    // only when the previous completes; a failure skips the rest and reaches the
                    // error handler given to subscribe.
                    Completable syncFollowers = Completable.create(new FollowerSyncStep(pritaVikData, pritaVikController, 2)).andThen(Completable.create(new FollowerSyncStep(pritaVikData, pritaVikController, 0))).andThen(Completable.create(new FollowerSyncStep(pritaVikData, pritaVikController, 1)));
                    Intrinsics.checkNotNullExpressionValue(syncFollowers, "insertGainedFollowers(fo\u2026owers(pritaVikData))");
                    Single pritaVikSingle = Single.just(it.data);
                    // Once the sync completes, the same data object is passed on, so the mapping
                    // step sees the data the sync used.
                    Single afterSync = syncFollowers.andThen(pritaVikSingle);
                    Single mappedFollowers = afterSync.map(new ResponseMapper(repository, 2));
                    Single withSideEffect = mappedFollowers.doOnSuccess(new RepositoryConsumer(repository, 4));
                    // ResponseMapper kind 3 writes the mapped followers through replaceFollowers,
                    // and RepositoryFunction kind 1 runs only after that write completes.
                    Completable saveFollowers = withSideEffect.flatMapCompletable(new ResponseMapper(repository, 3)).doOnComplete(new RepositoryFunction(repository, 1));
                    Flowable followers = repository.myFriendshipLocalDataSource.observeFollowers();
                    // The local follower flow is read only after the save, so its first list
                    // includes the write; all of this runs on the io scheduler, and a failure
                    // clears followersRequest just as success does.
                    saveFollowers.andThen(followers).subscribeOn(Schedulers.io()).subscribe(new FollowSyncCallback(emitter, repository, 3), throwable -> {
                        repository.followersRequest = null;
                        emitter.onError((Throwable) throwable);
                    });
                    return;
                } else if (it.isError()) {
                    // On an error Resource the remote data is skipped and the stored followers are
                    // emitted as SUCCESS through kind 4, so the caller never sees this error.
                    repository.myFriendshipLocalDataSource.observeFollowers().subscribeOn(Schedulers.io()).subscribe(new FollowSyncCallback(emitter, repository, 4));
                    return;
                } else {
                    return;
                }
            case 1:
                Emitter emitter2 = this.emitter;
                FriendshipListRepository repository2 = this.owner;
                List it2 = (List) value;
                Intrinsics.checkNotNullParameter(emitter2, "$emitter");
                Intrinsics.checkNotNullParameter(repository2, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                Status status = Status.SUCCESS;
                // The emitter completes after the first list, and RxJava create emitters ignore
                // onNext after onComplete, so later lists from the local flow are not delivered.
                emitter2.onNext(new Resource<>(status, it2, null, 4));
                emitter2.onComplete();
                // Kinds 1 and 2 reset followingsRequest, while kind 3 and the default branch below
                // reset followersRequest instead.
                repository2.followingsRequest = null;
                return;
            case 2:
                Emitter emitter3 = this.emitter;
                FriendshipListRepository repository3 = this.owner;
                List it3 = (List) value;
                Intrinsics.checkNotNullParameter(emitter3, "$emitter");
                Intrinsics.checkNotNullParameter(repository3, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                Status status2 = Status.SUCCESS;
                emitter3.onNext(new Resource<>(status2, it3, null, 4));
                emitter3.onComplete();
                repository3.followingsRequest = null;
                return;
            case 3:
                Emitter emitter4 = this.emitter;
                FriendshipListRepository repository4 = this.owner;
                List it4 = (List) value;
                Intrinsics.checkNotNullParameter(emitter4, "$emitter");
                Intrinsics.checkNotNullParameter(repository4, "this$0");
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                Status status3 = Status.SUCCESS;
                emitter4.onNext(new Resource<>(status3, it4, null, 4));
                emitter4.onComplete();
                repository4.followersRequest = null;
                return;
            default:
                Emitter emitter5 = this.emitter;
                FriendshipListRepository repository5 = this.owner;
                List it5 = (List) value;
                Intrinsics.checkNotNullParameter(emitter5, "$emitter");
                Intrinsics.checkNotNullParameter(repository5, "this$0");
                Intrinsics.checkNotNullExpressionValue(it5, "it");
                Status status4 = Status.SUCCESS;
                emitter5.onNext(new Resource<>(status4, it5, null, 4));
                emitter5.onComplete();
                repository5.followersRequest = null;
                return;
        }
    }
}
