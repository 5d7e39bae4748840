/*
 * Drives a follow-list refresh as a Flowable source: it emits a loading resource, fetches the list
 * remotely, maps it through FriendshipMapper, writes it to the local store and then streams the
 * local list to the emitter. Index 0 handles followers and every other index handles following.
 * Used as a Consumer with index 2 or 3, the same class clears the matching fetched-time key just
 * before the local write. FetchTimeStoreAction stores the key again only after the write
 * completes, so a sync that fails midway leaves no fetched time behind.
 */
package app.friendship4;

import app.follow.FollowListConsumer;
import app.resource.Resource;
import app.resource.Status;
import app.secret.user.StateMapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class FollowDataSubscriber implements FlowableOnSubscribe<Resource<List<?>>>, Consumer {
    public final int index;
    public final FriendshipRepository owner;

    @Override
    public void subscribe(final FlowableEmitter<Resource<List<?>>> follow) {
        final Status loading = Status.LOADING;
        switch (this.index) {
            case 0:
                final FriendshipRepository this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final List value = new ArrayList();
                // The first emission is a LOADING resource with an empty list, so observers have a
                // state before the remote call returns.
                follow.onNext(new Resource<>(loading, value, null, 4));
                final Observable followers = this$0.remoteDataSource.getFollowers();
                final Scheduler IO = Schedulers.io();
                // The followers request is subscribed on the IO scheduler, while the following
                // branch below uses the main thread.
                final Observable main = followers.subscribeOn(IO);
                // Unwraps the followers response as RESOURCE_FOLLOWING unwraps the following one.
                final Observable map = main.map(resource -> ((Resource) resource).data);
                final FriendshipMapper friendshipMapper2 = new FriendshipMapper(this$0, 2);
                // Chain order: map the response to users, drop FETCHED_TIME_KEY_FOLLOWERS, replace
                // the local followers, then store the new time; an error at any step skips the
                // later ones.
                final Completable internal2 = map.map(friendshipMapper2)
                        .doOnNext(new FollowDataSubscriber(this$0, 3))
                        .flatMapCompletable(new FriendshipMapper(this$0, 3))
                        .doOnComplete(new FetchTimeStoreAction(this$0, 1));
                final Flowable observeFollowers = this$0.localDataSource.observeFollowers();
                // Local followers are observed only after the sync completes; errors go to
                // the emitter.
                follow.setDisposable(internal2.andThen(observeFollowers).subscribe(new FollowListConsumer(follow, 2), error -> follow.onError((Throwable) error)));
                return;
            default:
                final FriendshipRepository this$2 = this.owner;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                final List value2 = new ArrayList();
                follow.onNext(new Resource<>(loading, value2, null, 4));
                final Observable following = this$2.remoteDataSource.getFollowing();
                final Scheduler main2 = AndroidSchedulers.mainThread();
                final Observable main3 = following.subscribeOn(main2);
                final StateMapper resourceFollowing = StateMapper.RESOURCE_FOLLOWING;
                final Observable map2 = main3.map(resourceFollowing);
                final FriendshipMapper mapper = new FriendshipMapper(this$2, 0);
                // Same chain for following: map through the following mapper, remove
                // FETCHED_TIME_KEY_FOLLOWING, replace the local followings, then store the time.
                final Completable internal4 = map2.map(mapper)
                        .doOnNext(new FollowDataSubscriber(this$2, 2))
                        .flatMapCompletable(new FriendshipMapper(this$2, 1))
                        .doOnComplete(new FetchTimeStoreAction(this$2, 0));
                final Observable observeFollowings = this$2.localDataSource.observeFollowings();
                follow.setDisposable(internal4.andThen(observeFollowings).subscribe(new FollowListConsumer(follow, 1), error -> follow.onError((Throwable) error)));
                return;
        }
    }

    @Override
    public void accept(final Object value) {
        // Index 2 serves the following chain and any other index the followers chain; as a
        // doOnNext step this has only a side effect, and the list passes on unchanged.
        switch (this.index) {
            case 2:
                final FriendshipRepository this$0 = this.owner;
                final List list = (List)value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.fetchedTimePreferences.fetchedTimeResource.remove("FETCHED_TIME_KEY_FOLLOWING");
                return;
            default:
                final FriendshipRepository this$2 = this.owner;
                final List list2 = (List)value;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                this$2.fetchedTimePreferences.fetchedTimeResource.remove("FETCHED_TIME_KEY_FOLLOWERS");
                return;
        }
    }

    public FollowDataSubscriber(FriendshipRepository owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
