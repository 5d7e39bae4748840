package app.friendship5;

import app.api.InstagramApiHolder;
import app.emitting.EmitterErrorConsumer;
import app.follow.FollowRepository;
import app.followaction.FollowResultMapper;
import app.friendship.list.FriendshipUserModel;
import app.resource.Resource;
import app.resource.Status;
import app.store.FollowingUser;
import app.unfollowaction.UnfollowResultMapper;
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;
import dh.t_2;
import errors.ApiMessageException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * One callback type for the follow/unfollow flow, with kind choosing the branch. a() takes a
 * (Boolean, Throwable) pair: kind 0 follows and every other kind unfollows. d() takes the server's
 * UserFriendshipStatus: kind 2 removes the stored following, and every other kind rebuilds the
 * model and stores it when followed. Follow results are routed to kind 3 and unfollow results to
 * kind 2, so these numbers must stay in step with the switches.
 */
public final class FriendshipCallback implements jh.b_2, jh.e_2 {
    public final int kind;
    public final dh.o_2 emitter;
    public final FriendshipListRepository owner;
    public final FriendshipUserModel friendshipUserModel;

    @Override
    public void a(Object t1, Object t2) {
        Status status;
        Status status2;
        switch (kind) {
            case 0:
                dh.o_2 observableEmitter = this.emitter;
                FriendshipListRepository friendshipListRepository = this.owner;
                FriendshipUserModel friendshipUserModel2 = this.friendshipUserModel;
                Boolean result = (Boolean) t1;
                Throwable error = (Throwable) t2;
                Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(friendshipListRepository, "this$0");
                Intrinsics.checkNotNullParameter(friendshipUserModel2, "$friendshipUserModel");
                // A TRUE result stops before any request and reports ERROR with an empty
                // ApiMessageException message. Only TRUE and FALSE are handled: null or any other
                // value returns without touching the emitter.
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    status2 = Status.ERROR;
                    ApiMessageException apiMessageException = new ApiMessageException("");
                    Resource resource = new Resource<>(status2, null, apiMessageException, null);
                    sh.d_2.a_2 createEmitter = (sh.d_2.a_2) observableEmitter;
                    createEmitter.e(resource);
                    createEmitter.a();
                    return;
                } else if (Intrinsics.areEqual(result, Boolean.FALSE)) {
                    InstagramApiHolder instagramApiHolder = friendshipListRepository.apiHolder;
                    String userId = friendshipUserModel2.userId;
                    Objects.requireNonNull(instagramApiHolder);
                    Intrinsics.checkNotNullParameter(userId, "userId");
                    // The follow request is mapped through FollowResultMapper. Its result goes to
                    // a kind-3 FriendshipCallback, and failures go to an EmitterErrorConsumer on
                    // the same emitter.
                    t_2 followRequest = instagramApiHolder.instagramApi.followUser(userId);
                    FollowResultMapper followResultMapper = FollowResultMapper.INSTANCE;
                    Objects.requireNonNull(followRequest);
                    t_2 mappedRequest = new th.h_2<>(followRequest, followResultMapper).m(ci.a_2.c);
                    // Kind 3 lands in d()'s default branch, which refreshes the model and stores
                    // the following.
                    FriendshipCallback statusCallback = new FriendshipCallback(friendshipUserModel2, friendshipListRepository, observableEmitter, 3);
                    EmitterErrorConsumer errorConsumer = new EmitterErrorConsumer(observableEmitter, 25);
                    mappedRequest.a(new nh.h_2<>(statusCallback, errorConsumer));
                    return;
                } else {
                    return;
                }
            default:
                dh.o_2 observableEmitter2 = this.emitter;
                FriendshipListRepository friendshipListRepository2 = this.owner;
                FriendshipUserModel friendshipUserModel3 = this.friendshipUserModel;
                Boolean result2 = (Boolean) t1;
                Throwable error2 = (Throwable) t2;
                Intrinsics.checkNotNullParameter(observableEmitter2, "$emitter");
                Intrinsics.checkNotNullParameter(friendshipListRepository2, "this$0");
                Intrinsics.checkNotNullParameter(friendshipUserModel3, "$friendshipUserModel");
                // Same TRUE / FALSE / other rule as the follow branch, here leading to an
                // unfollow.
                if (Intrinsics.areEqual(result2, Boolean.TRUE)) {
                    status = Status.ERROR;
                    ApiMessageException apiMessageException2 = new ApiMessageException("");
                    Resource resource2 = new Resource<>(status, null, apiMessageException2, null);
                    sh.d_2.a_2 createEmitter2 = (sh.d_2.a_2) observableEmitter2;
                    createEmitter2.e(resource2);
                    createEmitter2.a();
                    return;
                } else if (Intrinsics.areEqual(result2, Boolean.FALSE)) {
                    InstagramApiHolder instagramApiHolder2 = friendshipListRepository2.apiHolder;
                    String userId2 = friendshipUserModel3.userId;
                    Objects.requireNonNull(instagramApiHolder2);
                    Intrinsics.checkNotNullParameter(userId2, "userId");
                    t_2 unfollowRequest = instagramApiHolder2.instagramApi.unfollowUser(userId2);
                    UnfollowResultMapper unfollowResultMapper = UnfollowResultMapper.INSTANCE;
                    Objects.requireNonNull(unfollowRequest);
                    t_2 mappedRequest2 = new th.h_2<>(unfollowRequest, unfollowResultMapper).m(ci.a_2.c);
                    // Kind 2 routes the unfollow status to d()'s removal branch.
                    FriendshipCallback statusCallback2 = new FriendshipCallback(friendshipUserModel3, friendshipListRepository2, observableEmitter2, 2);
                    EmitterErrorConsumer errorConsumer2 = new EmitterErrorConsumer(observableEmitter2, 24);
                    mappedRequest2.a(new nh.h_2<>(statusCallback2, errorConsumer2));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void d(Object t) {
        switch (kind) {
            case 2:
                FriendshipUserModel friendshipUserModel = this.friendshipUserModel;
                FriendshipListRepository friendshipListRepository = this.owner;
                dh.o_2 observableEmitter = this.emitter;
                UserFriendshipStatus userFriendshipStatus = (UserFriendshipStatus) t;
                Intrinsics.checkNotNullParameter(friendshipUserModel, "$friendshipUserModel");
                Intrinsics.checkNotNullParameter(friendshipListRepository, "this$0");
                Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
                // The row copies the model's user fields and puts the current user's userId from
                // accountStore in fifth place. The default branch builds the same shape for
                // insertion.
                FollowingUser followingUser = new FollowingUser(friendshipUserModel.userId, friendshipUserModel.username, friendshipUserModel.fullName, friendshipUserModel.isPrivate, friendshipListRepository.accountStore.getCurrentUser().userId, friendshipUserModel.profilePicId, friendshipUserModel.profilePicUrl, friendshipUserModel.isVerified);
                FollowRepository followRepository = friendshipListRepository.followRepository;
                Objects.requireNonNull(followRepository);
                // What happens after the removal, including what the emitter receives, is left to
                // FollowingRemovedCallback, which is handed the server status.
                followRepository.followingDao.removeFollowing(followingUser).p(ci.a_2.c).p(ci.a_2.c).m(new FollowingRemovedCallback(friendshipUserModel, friendshipListRepository, observableEmitter, userFriendshipStatus));
                return;
            default:
                FriendshipUserModel friendshipUserModel2 = this.friendshipUserModel;
                FriendshipListRepository friendshipListRepository2 = this.owner;
                dh.o_2 observableEmitter2 = this.emitter;
                UserFriendshipStatus userFriendshipStatus2 = (UserFriendshipStatus) t;
                Intrinsics.checkNotNullParameter(friendshipUserModel2, "$friendshipUserModel");
                Intrinsics.checkNotNullParameter(friendshipListRepository2, "this$0");
                Intrinsics.checkNotNullParameter(observableEmitter2, "$emitter");
                FollowingUser followingUser2 = new FollowingUser(friendshipUserModel2.userId, friendshipUserModel2.username, friendshipUserModel2.fullName, friendshipUserModel2.isPrivate, friendshipListRepository2.accountStore.getCurrentUser().userId, friendshipUserModel2.profilePicId, friendshipUserModel2.profilePicUrl, friendshipUserModel2.isVerified);
                // Following and outgoing-request state come from the server status, while
                // followedBy and the profile fields are kept from the old model. For example, an
                // answer of following=false and outgoingRequest=true yields a model showing a
                // pending request rather than a follow.
                FriendshipUserModel updatedModel = new FriendshipUserModel(friendshipUserModel2.userId, friendshipUserModel2.username, friendshipUserModel2.fullName, friendshipUserModel2.isPrivate, friendshipUserModel2.profilePicId, friendshipUserModel2.profilePicUrl, friendshipUserModel2.isVerified, userFriendshipStatus2.getFollowing(), friendshipUserModel2.followedBy,
                        userFriendshipStatus2.getOutgoingRequest());
                // Only an explicit TRUE stores the following, and that path leaves the emission to
                // FollowingInsertedCallback with updatedModel. FALSE or null falls through to the
                // cache invalidation and an immediate SUCCESS.
                if (Intrinsics.areEqual((Object) userFriendshipStatus2.getFollowing(), (Object) Boolean.TRUE)) {
                    FollowRepository followRepository2 = friendshipListRepository2.followRepository;
                    Objects.requireNonNull(followRepository2);
                    followRepository2.followingDao.insertFollowing(followingUser2).p(ci.a_2.c).p(ci.a_2.c).m(new FollowingInsertedCallback(friendshipListRepository2, observableEmitter2, updatedModel));
                    return;
                }
                // The cache is invalidated before the SUCCESS resource is emitted.
                friendshipListRepository2.cacheInvalidator.invalidate();
                Resource resource = new Resource<>(Status.SUCCESS, updatedModel, null, 4);
                sh.d_2.a_2 createEmitter = (sh.d_2.a_2) observableEmitter2;
                createEmitter.e(resource);
                createEmitter.a();
                return;
        }
    }

    /**
     * Both constructors set the same four fields; only the parameter order differs. The callbacks
     * created inside a() use the model-first form.
     */
    public FriendshipCallback(dh.o_2 observableEmitter, FriendshipListRepository friendshipListRepository, FriendshipUserModel friendshipUserModel, int kind) {
        this.kind = kind;
        this.emitter = observableEmitter;
        this.owner = friendshipListRepository;
        this.friendshipUserModel = friendshipUserModel;
    }

    public FriendshipCallback(FriendshipUserModel friendshipUserModel, FriendshipListRepository friendshipListRepository, dh.o_2 observableEmitter, int kind) {
        this.kind = kind;
        this.friendshipUserModel = friendshipUserModel;
        this.owner = friendshipListRepository;
        this.emitter = observableEmitter;
    }
}
