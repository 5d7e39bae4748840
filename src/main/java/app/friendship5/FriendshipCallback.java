/*
 * Runs follow and unfollow actions for one user and reports the outcome as a Resource on an
 * ObservableEmitter. The BiConsumer accept receives a limit check result: TRUE emits an ERROR with
 * FollowLimitException, and FALSE counts the action and sends the follow request (kind 0) or the
 * unfollow request (any other kind). The returned friendship status comes back to a new instance
 * through the Consumer accept. Kind 2 then removes the user from the local following table, and
 * any other kind builds an updated model and either stores the user or emits the model directly.
 */
package app.friendship5;

import app.api.InstagramApiHolder;
import app.emitting.EmitterErrorConsumer;
import app.follow.FollowRepository;
import app.friendship.list.FriendshipUserModel;
import app.resource.Resource;
import app.resource.Status;
import app.store.FollowingUser;
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.talmetec.inreports.data.remote.friendship.model.UnfollowResponse;
import app.secret.user.UserMapper;
import app.errors.FollowLimitException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FriendshipCallback implements BiConsumer, Consumer {
    /**
     * In the BiConsumer accept, kind 0 means follow and every other value means unfollow; in the
     * Consumer accept, kind 2 handles the unfollow status and every other value handles the follow
     * status.
     */
    public final int kind;
    public final ObservableEmitter emitter;
    public final FriendshipListRepository owner;
    public final FriendshipUserModel friendshipUserModel;

    @Override
    public void accept(Object t1, Object t2) {
        Status status;
        Status status2;
        switch (kind) {
            case 0:
                ObservableEmitter observableEmitter = this.emitter;
                FriendshipListRepository friendshipListRepository = this.owner;
                FriendshipUserModel friendshipUserModel2 = this.friendshipUserModel;
                Boolean result = (Boolean) t1;
                Throwable error = (Throwable) t2;
                Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(friendshipListRepository, "this$0");
                Intrinsics.checkNotNullParameter(friendshipUserModel2, "$friendshipUserModel");
                // areEqual is a null-safe comparison, so a TRUE result ends here with an ERROR
                // Resource holding the unchanged model, and no request is sent.
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    status2 = Status.ERROR;
                    FollowLimitException apiMessageException = new FollowLimitException();
                    Resource resource = new Resource<>(status2, friendshipUserModel2, apiMessageException, null);
                    observableEmitter.onNext(resource);
                    observableEmitter.onComplete();
                    return;
                } else if (Intrinsics.areEqual(result, Boolean.FALSE)) {
                    InstagramApiHolder instagramApiHolder = friendshipListRepository.apiHolder;
                    // The action is counted before the request is made, so it counts whether or
                    // not the follow call succeeds.
                    friendshipListRepository.getFollowUnfollowLimitPreferencesController().addFollowUnfollowAction();
                    String userId = friendshipUserModel2.getUserId();
                    Objects.requireNonNull(instagramApiHolder);
                    Intrinsics.checkNotNullParameter(userId, "userId");
                    Single followRequest = instagramApiHolder.getInstagramAPI().followUser(userId);
                    UserMapper followResultMapper = UserMapper.FOLLOW_STATUS;
                    Objects.requireNonNull(followRequest);
                    // UserMapper.FOLLOW_STATUS reduces the server reply to a friendship status,
                    // and the request runs on the io scheduler.
                    Single mappedRequest = followRequest.map(followResultMapper).subscribeOn(Schedulers.io());
                    // Kind 3 sends a successful status to the default branch of the Consumer
                    // accept, and failures go to EmitterErrorConsumer instead.
                    FriendshipCallback statusCallback = new FriendshipCallback(friendshipUserModel2, friendshipListRepository, observableEmitter, 3);
                    EmitterErrorConsumer errorConsumer = new EmitterErrorConsumer(observableEmitter, 25);
                    mappedRequest.subscribe(statusCallback, errorConsumer);
                    return;
                } else {
                    return;
                }
            // Every kind other than 0 takes the unfollow path, which matches kind 0 except for the
            // API call, the status mapper and the follow-up kind.
            default:
                ObservableEmitter observableEmitter2 = this.emitter;
                FriendshipListRepository friendshipListRepository2 = this.owner;
                FriendshipUserModel friendshipUserModel3 = this.friendshipUserModel;
                Boolean result2 = (Boolean) t1;
                Throwable error2 = (Throwable) t2;
                Intrinsics.checkNotNullParameter(observableEmitter2, "$emitter");
                Intrinsics.checkNotNullParameter(friendshipListRepository2, "this$0");
                Intrinsics.checkNotNullParameter(friendshipUserModel3, "$friendshipUserModel");
                if (Intrinsics.areEqual(result2, Boolean.TRUE)) {
                    status = Status.ERROR;
                    FollowLimitException apiMessageException2 = new FollowLimitException();
                    Resource resource2 = new Resource<>(status, friendshipUserModel3, apiMessageException2, null);
                    observableEmitter2.onNext(resource2);
                    observableEmitter2.onComplete();
                    return;
                } else if (Intrinsics.areEqual(result2, Boolean.FALSE)) {
                    InstagramApiHolder instagramApiHolder2 = friendshipListRepository2.apiHolder;
                    friendshipListRepository2.getFollowUnfollowLimitPreferencesController().addFollowUnfollowAction();
                    String userId2 = friendshipUserModel3.getUserId();
                    Objects.requireNonNull(instagramApiHolder2);
                    Intrinsics.checkNotNullParameter(userId2, "userId");
                    Single<UnfollowResponse> unfollowRequest = instagramApiHolder2.getInstagramAPI().unfollowUser(userId2);
                    // Only the friendship status inside the UnfollowResponse is kept for the next
                    // step.
                    io.reactivex.functions.Function<UnfollowResponse, Object> unfollowResultMapper = UnfollowResponse::getFriendshipStatus;
                    Objects.requireNonNull(unfollowRequest);
                    Single mappedRequest2 = unfollowRequest.map(unfollowResultMapper).subscribeOn(Schedulers.io());
                    // Kind 2 sends the status to case 2 of the Consumer accept, which removes the
                    // user from the local following table.
                    FriendshipCallback statusCallback2 = new FriendshipCallback(friendshipUserModel3, friendshipListRepository2, observableEmitter2, 2);
                    EmitterErrorConsumer errorConsumer2 = new EmitterErrorConsumer(observableEmitter2, 24);
                    mappedRequest2.subscribe(statusCallback2, errorConsumer2);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Receives the friendship status after a request succeeds: kind 2 comes from the unfollow path
     * and kind 3 from the follow path.
     */
    @Override
    public void accept(Object t) {
        switch (kind) {
            case 2:
                FriendshipUserModel friendshipUserModel = this.friendshipUserModel;
                FriendshipListRepository friendshipListRepository = this.owner;
                ObservableEmitter observableEmitter = this.emitter;
                UserFriendshipStatus userFriendshipStatus = (UserFriendshipStatus) t;
                Intrinsics.checkNotNullParameter(friendshipUserModel, "$friendshipUserModel");
                Intrinsics.checkNotNullParameter(friendshipListRepository, "this$0");
                Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
                // The row's fifth field is the signed-in account's user id from the authentication
                // preferences, with the other fields copied from the model.
                FollowingUser followingUser = new FollowingUser(friendshipUserModel.getUserId(), friendshipUserModel.getUsername(), friendshipUserModel.getFullName(), friendshipUserModel.isPrivate(), friendshipListRepository.getAuthenticationPreferenceController().getAuthUserInfo().userId, friendshipUserModel.getProfilePicId(), friendshipUserModel.getProfilePicUrl(), friendshipUserModel.isVerified());
                FollowRepository followRepository = friendshipListRepository.myFriendshipLocalDataSource;
                Objects.requireNonNull(followRepository);
                // Nothing is emitted here; the model, emitter and new status go to
                // FollowingRemovedCallback, which runs after the removal on the io scheduler.
                followRepository.getFollowingDao().remove(followingUser).subscribeOn(Schedulers.io()).subscribe(new FollowingRemovedCallback(friendshipUserModel, friendshipListRepository, observableEmitter, userFriendshipStatus));
                return;
            default:
                FriendshipUserModel friendshipUserModel2 = this.friendshipUserModel;
                FriendshipListRepository friendshipListRepository2 = this.owner;
                ObservableEmitter observableEmitter2 = this.emitter;
                UserFriendshipStatus userFriendshipStatus2 = (UserFriendshipStatus) t;
                Intrinsics.checkNotNullParameter(friendshipUserModel2, "$friendshipUserModel");
                Intrinsics.checkNotNullParameter(friendshipListRepository2, "this$0");
                Intrinsics.checkNotNullParameter(observableEmitter2, "$emitter");
                FollowingUser followingUser2 = new FollowingUser(friendshipUserModel2.getUserId(), friendshipUserModel2.getUsername(), friendshipUserModel2.getFullName(), friendshipUserModel2.isPrivate(), friendshipListRepository2.getAuthenticationPreferenceController().getAuthUserInfo().userId, friendshipUserModel2.getProfilePicId(), friendshipUserModel2.getProfilePicUrl(), friendshipUserModel2.isVerified());
                // The updated model takes following and outgoingRequest from the server status and
                // keeps every other field from the old model, including followedBy.
                FriendshipUserModel updatedModel = new FriendshipUserModel(friendshipUserModel2.getUserId(), friendshipUserModel2.getUsername(), friendshipUserModel2.getFullName(), friendshipUserModel2.isPrivate(), friendshipUserModel2.getProfilePicId(), friendshipUserModel2.getProfilePicUrl(), friendshipUserModel2.isVerified(), userFriendshipStatus2.getFollowing(), friendshipUserModel2.getFollowedBy(),
                        userFriendshipStatus2.getOutgoingRequest());
                // Only a following value of TRUE adds the user to the local following table, and
                // the emission is then left to FollowingInsertedCallback.
                if (Intrinsics.areEqual((Object) userFriendshipStatus2.getFollowing(), (Object) Boolean.TRUE)) {
                    FollowRepository followRepository2 = friendshipListRepository2.myFriendshipLocalDataSource;
                    Objects.requireNonNull(followRepository2);
                    followRepository2.getFollowingDao().add(followingUser2).subscribeOn(Schedulers.io()).subscribe(new FollowingInsertedCallback(friendshipListRepository2, observableEmitter2, updatedModel));
                    return;
                }
                // Otherwise, for example with following false and outgoingRequest true, nothing is
                // stored: the repository is invalidated, then the updated model is emitted as
                // SUCCESS and the emitter completes.
                friendshipListRepository2.invalidate();
                Resource resource = new Resource<>(Status.SUCCESS, updatedModel, null, 4);
                observableEmitter2.onNext(resource);
                observableEmitter2.onComplete();
                return;
        }
    }

    /**
     * Both constructors set the same four fields and differ only in parameter order.
     */
    public FriendshipCallback(ObservableEmitter observableEmitter, FriendshipListRepository friendshipListRepository, FriendshipUserModel friendshipUserModel, int kind) {
        this.kind = kind;
        this.emitter = observableEmitter;
        this.owner = friendshipListRepository;
        this.friendshipUserModel = friendshipUserModel;
    }

    public FriendshipCallback(FriendshipUserModel friendshipUserModel, FriendshipListRepository friendshipListRepository, ObservableEmitter observableEmitter, int kind) {
        this.kind = kind;
        this.friendshipUserModel = friendshipUserModel;
        this.owner = friendshipListRepository;
        this.emitter = observableEmitter;
    }
}
