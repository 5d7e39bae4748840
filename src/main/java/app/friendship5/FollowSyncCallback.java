package app.friendship5;

import app.pritavik.PritaVikData;
import app.resource.Resource;
import app.resource.Status;
import dh.t_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Callback for follower and following list loads. Kind 0 consumes a follower-state Resource and
 * starts the sync. Kinds 1 and 2 deliver a followings list and clear followingsRequest. Kind 3 and
 * higher deliver a followers list and clear followersRequest.
 */
public final class FollowSyncCallback implements jh.e_2 {
    public final int kind;

    public FollowSyncCallback(dh.h_2 flowEmitter, FriendshipListRepository friendshipListRepository, int kind) {
        this.kind = kind;
        this.emitter = flowEmitter;
        this.owner = friendshipListRepository;
    }

    /**
     * This short form always builds kind 0.
     */
    public FollowSyncCallback(FriendshipListRepository friendshipListRepository, dh.h_2 flowEmitter) {
        this.kind = 0;
        this.owner = friendshipListRepository;
        this.emitter = flowEmitter;
    }

    public final dh.h_2 emitter;
    public final FriendshipListRepository owner;

    @Override
    public final void d(Object value) {
        switch (this.kind) {
            case 0:
                FriendshipListRepository repository = this.owner;
                dh.h_2 emitter = this.emitter;
                Resource it = (Resource) value;
                ph.j_2 requestMax = ph.j_2.INSTANCE;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                // Only SUCCESS and ERROR act; any other status, such as LOADING, emits nothing.
                if (it.isSuccess()) {
                    PritaVikController pritaVikController = repository.pritaVikController;
                    Object data = it.data;
                    // A successful Resource must carry PritaVikData; null data throws here.
                    Intrinsics.checkNotNull(data);
                    PritaVikData pritaVikData = (PritaVikData) data;
                    Objects.requireNonNull(pritaVikController);
                    // The three FollowerSyncStep kinds are chained in the order 2, 0, 1.
                    dh.a_2 syncFollowers = new oh.b_2(new FollowerSyncStep(pritaVikData, pritaVikController, 2)).c(new oh.b_2(new FollowerSyncStep(pritaVikData, pritaVikController, 0))).c(new oh.b_2(new FollowerSyncStep(pritaVikData, pritaVikController, 1)));
                    Intrinsics.checkNotNullExpressionValue(syncFollowers, "insertGainedFollowers(fo\u2026owers(pritaVikData))");
                    // After the sync, the same data is mapped by ResponseMapper kind 2, passed to
                    // RepositoryConsumer kind 4 and saved through ResponseMapper kind 3. The list
                    // finally emitted comes from followRepository.getFollowers(), not from the
                    // remote data.
                    t_2 pritaVikSingle = t_2.f(it.data);
                    th.b_2 afterSync = new th.b_2<>(pritaVikSingle, syncFollowers);
                    th.h_2 mappedFollowers = new th.h_2<>(afterSync, new ResponseMapper(repository, 2));
                    th.c_2 withSideEffect = new th.c_2<>(mappedFollowers, new RepositoryConsumer(repository, 4));
                    dh.a_2 saveFollowers = new th.f_2<>(withSideEffect, new ResponseMapper(repository, 3)).i(new RepositoryFunction(repository, 1));
                    dh.g_2 followers = repository.followRepository.getFollowers();
                    new rh.b_2<>(saveFollowers, followers).k(ci.a_2.c).h(new FollowSyncCallback(emitter, repository, 3), lh.a_2.e, lh.a_2.c, requestMax);
                    return;
                } else if (it.isError()) {
                    // On ERROR the stored followers are still delivered, with status SUCCESS,
                    // through kind 4.
                    repository.followRepository.getFollowers().k(ci.a_2.c).h(new FollowSyncCallback(emitter, repository, 4), lh.a_2.e, lh.a_2.c, requestMax);
                    return;
                } else {
                    return;
                }
            case 1:
                dh.f_2 emitter2 = this.emitter;
                FriendshipListRepository repository2 = this.owner;
                List it2 = (List) value;
                Intrinsics.checkNotNullParameter(emitter2, "$emitter");
                Intrinsics.checkNotNullParameter(repository2, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                Status status = Status.SUCCESS;
                // The list is emitted and a() called before followingsRequest is cleared.
                emitter2.e(new Resource<>(status, it2, null, 4));
                emitter2.a();
                repository2.followingsRequest = null;
                return;
            case 2:
                dh.f_2 emitter3 = this.emitter;
                FriendshipListRepository repository3 = this.owner;
                List it3 = (List) value;
                Intrinsics.checkNotNullParameter(emitter3, "$emitter");
                Intrinsics.checkNotNullParameter(repository3, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                Status status2 = Status.SUCCESS;
                emitter3.e(new Resource<>(status2, it3, null, 4));
                emitter3.a();
                repository3.followingsRequest = null;
                return;
            case 3:
                dh.f_2 emitter4 = this.emitter;
                FriendshipListRepository repository4 = this.owner;
                List it4 = (List) value;
                Intrinsics.checkNotNullParameter(emitter4, "$emitter");
                Intrinsics.checkNotNullParameter(repository4, "this$0");
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                Status status3 = Status.SUCCESS;
                emitter4.e(new Resource<>(status3, it4, null, 4));
                emitter4.a();
                repository4.followersRequest = null;
                return;
            default:
                dh.f_2 emitter5 = this.emitter;
                FriendshipListRepository repository5 = this.owner;
                List it5 = (List) value;
                Intrinsics.checkNotNullParameter(emitter5, "$emitter");
                Intrinsics.checkNotNullParameter(repository5, "this$0");
                Intrinsics.checkNotNullExpressionValue(it5, "it");
                Status status4 = Status.SUCCESS;
                emitter5.e(new Resource<>(status4, it5, null, 4));
                emitter5.a();
                repository5.followersRequest = null;
                return;
        }
    }
}
