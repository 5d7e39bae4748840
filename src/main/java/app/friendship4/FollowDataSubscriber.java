package app.friendship4;

import app.dispatch.Dispatchers;
import app.dispatch.MainDispatchers;
import app.follow.FollowListConsumer;
import app.resource.Resource;
import app.resource.Status;
import app.secret.user.StateMapper;

import chain.CompletionThenFlow;
import chain.CompletionThenStream;
import checks.Intrinsics;
import followermapping.PritaVikMapper;
import helpers.RxFunctions;
import ops.DispatchedStream;
import ops.MapStream;
import rx.CompletionStream;
import rx.EmitterSource;
import rx.FlowStream;
import rx.ItemEmitter;
import rx.ItemStream;
import subscription.OnSubscribeConsumer;

import java.util.ArrayList;
import java.util.List;

import functions.Consumer;

/**
 * index picks the behaviour. As a source, 0 streams followers and any other value streams
 * following. As a consumer, 2 clears the following fetch time and any other value clears the
 * followers fetch time.
 */
public final class FollowDataSubscriber implements EmitterSource, Consumer {
    public final int index;
    public final FriendshipRepository owner;

    @Override
    public void subscribe(final ItemEmitter follow) {
        final Status loading = Status.LOADING;
        switch (this.index) {
            case 0:
                final FriendshipRepository this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final List value = new ArrayList();
                // A loading resource with an empty list goes out before the remote call, so
                // observers have a state at once.
                follow.emit(new Resource<>(loading, value, null, 4));
                final ItemStream followers = this$0.remoteDataSource.getFollowers();
                final Dispatchers IO = Dispatchers.IO;
                final DispatchedStream main = new DispatchedStream<>(followers, IO);
                final PritaVikMapper pritaVikMapper = PritaVikMapper.RESOURCE_FOLLOWERS;
                final MapStream map = new MapStream<>(main, pritaVikMapper);
                final FriendshipMapper friendshipMapper2 = new FriendshipMapper(this$0, 2);
                // Order: map response to list, clear the followers fetch time (index 3 reaches the
                // default accept branch), replace local followers, and store a new fetch time only
                // on completion. If the sync fails, the key stays removed.
                final CompletionStream internal2 = new MapStream<>(map, friendshipMapper2)
                        .doOnNext(new FollowDataSubscriber(this$0, 3))
                        .flatMapCompletable(new FriendshipMapper(this$0, 3))
                        .doOnComplete(new FetchTimeStoreAction(this$0, 1));
                final FlowStream observeFollowers = this$0.localDataSource.observeFollowers();
                // Local followers are observed only after the sync completes; errors go to
                // RxFunctions.ON_ERROR.
                new CompletionThenFlow<>(internal2, observeFollowers).subscribe(new FollowListConsumer(follow, 2), RxFunctions.ON_ERROR, RxFunctions.EMPTY_ACTION, OnSubscribeConsumer.INSTANCE);
                return;
            default:
                final FriendshipRepository this$2 = this.owner;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                final List value2 = new ArrayList();
                follow.emit(new Resource<>(loading, value2, null, 4));
                final ItemStream following = this$2.remoteDataSource.getFollowing();
                final MainDispatchers main2 = MainDispatchers.MAIN;
                final DispatchedStream main3 = new DispatchedStream<>(following, main2);
                final StateMapper resourceFollowing = StateMapper.RESOURCE_FOLLOWING;
                final MapStream map2 = new MapStream<>(main3, resourceFollowing);
                final FriendshipMapper mapper = new FriendshipMapper(this$2, 0);
                // Same steps for following: index 2 clears its fetch time, mapper 1 replaces local
                // followings, action 0 stores the new time.
                final CompletionStream internal4 = new MapStream<>(map2, mapper)
                        .doOnNext(new FollowDataSubscriber(this$2, 2))
                        .flatMapCompletable(new FriendshipMapper(this$2, 1))
                        .doOnComplete(new FetchTimeStoreAction(this$2, 0));
                final ItemStream observeFollowings = this$2.localDataSource.observeFollowings();
                new CompletionThenStream<>(internal4, observeFollowings).subscribe(new FollowListConsumer(follow, 1), RxFunctions.ON_ERROR, RxFunctions.EMPTY_ACTION, RxFunctions.EMPTY_CONSUMER);
                return;
        }
    }

    @Override
    public void accept(final Object value) {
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
