/*
 * Consumes page and error events from a paged follower or following download and turns them into a
 * single Resource on the emitter. Page consumers append each page's users to the shared
 * accumulator and emit only when the merged response reaches its last page. Error consumers emit
 * an ERROR resource carrying whatever was merged so far. Every terminal path calls onComplete and
 * resets the owner's matching cache field to null. Following failures are also recorded with
 * FirebaseCrashlytics; follower failures are not.
 */
package followlist;

import com.talmetec.inreports.data.remote.selffriendship.model.FollowerResponse;
import com.talmetec.inreports.data.remote.selffriendship.model.FollowingResponse;
import com.talmetec.inreports.data.remote.selffriendship.model.FriendshipUser;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.resource.Resource;
import app.resource.Status;

import java.util.ArrayList;

// kind 0/1: follower page / follower error, kind 2/3: following page / following error.
public final class ResponseMerger implements Consumer {
    /**
     * Selects the branch in accept and so the type its argument is cast to: a response for 0 and
     * 2, a Throwable for 1 and for 3 or above.
     */
    public final int kind;
    public final ObservableEmitter emitter;
    /**
     * Shared with the paired consumer of the same subscription; it holds null until the first page
     * arrives, then the merged response so far.
     */
    public final Ref.ObjectRef merged;
    public final FollowListRepository owner;

    /**
     * The two constructors store the same values and differ only in parameter order;
     * FriendshipFetchSource uses this one for page consumers and the other for error consumers.
     */
    public ResponseMerger(Ref.ObjectRef objectRef, ObservableEmitter observableEmitter, FollowListRepository repository, int kind) {
        this.kind = kind;
        this.merged = objectRef;
        this.emitter = observableEmitter;
        this.owner = repository;
    }

    public ResponseMerger(ObservableEmitter observableEmitter, Ref.ObjectRef objectRef, FollowListRepository repository, int kind) {
        this.kind = kind;
        this.emitter = observableEmitter;
        this.merged = objectRef;
        this.owner = repository;
    }

    @Override
    public final void accept(Object obj) {
        // Both statuses are read once so each branch below can build a SUCCESS or an ERROR
        // resource.
        Status status = Status.SUCCESS;
        Status status2 = Status.ERROR;
        switch (this.kind) {
            case 0:
                Ref.ObjectRef objectRef = this.merged;
                ObservableEmitter observableEmitter = this.emitter;
                FollowListRepository repository = this.owner;
                FollowerResponse followerResponse = (FollowerResponse) obj;
                Intrinsics.checkNotNullParameter(objectRef, "$mergedFollowerResponse");
                Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // The first page is stored as it is, with no copy.
                if (((FollowerResponse) objectRef.element) == null) {
                    objectRef.element = followerResponse;
                } else {
                    // A later page produces a new response whose list holds the earlier users
                    // followed by the new ones, while big list, next max id, page size and status
                    // come from the newest page. For example, a first page of 3 users and a second
                    // of 2 give 5 users in arrival order, with the second page's next max id.
                    ArrayList<FriendshipUser> arrayList = new ArrayList<>();
                    Object previous = objectRef.element;
                    Intrinsics.checkNotNull(previous);
                    arrayList.addAll(((FollowerResponse) previous).getFriendshipUserList());
                    arrayList.addAll(followerResponse.getFriendshipUserList());
                    objectRef.element = new FollowerResponse(followerResponse.getBigList(), followerResponse.getNextMaxId(), followerResponse.getPageSize(), followerResponse.getStatus(), arrayList);
                }
                // Still null only when the first accepted page was itself null; that case is
                // reported as an ERROR resource carrying an IllegalStateException.
                Object current = objectRef.element;
                if (current == null) {
                    IllegalStateException illegalStateException = new IllegalStateException("Can not fetch followers");
                    Resource resource = new Resource(status2, objectRef.element, illegalStateException, null);
                    observableEmitter.onNext(resource);
                    observableEmitter.onComplete();
                    repository.followersCache = null;
                    return;
                } else if (((FollowerResponse) current).isLastPage()) {
                    Object result = objectRef.element;
                    Intrinsics.checkNotNull(result);
                    Resource resource2 = new Resource(status, result, null, 4);
                    observableEmitter.onNext(resource2);
                    observableEmitter.onComplete();
                    repository.followersCache = null;
                    return;
                } else {
                    return;
                }
            case 1:
                ObservableEmitter observableEmitter2 = this.emitter;
                Ref.ObjectRef objectRef2 = this.merged;
                FollowListRepository repository2 = this.owner;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(observableEmitter2, "$emitter");
                Intrinsics.checkNotNullParameter(objectRef2, "$mergedFollowerResponse");
                Intrinsics.checkNotNullParameter(repository2, "this$0");
                // Pages merged before the failure become the resource's data, so partial results
                // still reach the observer; the data is null when the error comes before any page.
                Object obj2 = objectRef2.element;
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                Resource resource3 = new Resource(status2, obj2, throwable, null);
                observableEmitter2.onNext(resource3);
                observableEmitter2.onComplete();
                repository2.followersCache = null;
                return;
            case 2:
                Ref.ObjectRef objectRef3 = this.merged;
                ObservableEmitter observableEmitter3 = this.emitter;
                FollowListRepository repository3 = this.owner;
                FollowingResponse followingResponse = (FollowingResponse) obj;
                Intrinsics.checkNotNullParameter(objectRef3, "$mergedFollowingResponse");
                Intrinsics.checkNotNullParameter(observableEmitter3, "$emitter");
                Intrinsics.checkNotNullParameter(repository3, "this$0");
                // Same merge as the follower branch, applied to following responses.
                if (((FollowingResponse) objectRef3.element) == null) {
                    objectRef3.element = followingResponse;
                } else {
                    ArrayList<FriendshipUser> arrayList2 = new ArrayList<>();
                    Object previous2 = objectRef3.element;
                    Intrinsics.checkNotNull(previous2);
                    arrayList2.addAll(((FollowingResponse) previous2).getFriendshipUserList());
                    arrayList2.addAll(followingResponse.getFriendshipUserList());
                    objectRef3.element = new FollowingResponse(followingResponse.getBigList(), followingResponse.getNextMaxId(), followingResponse.getPageSize(), followingResponse.getStatus(), arrayList2);
                }
                Object current2 = objectRef3.element;
                if (current2 == null) {
                    IllegalStateException illegalStateException2 = new IllegalStateException("Can not fetch followings");
                    // Unlike the follower branch, this failure is also recorded with
                    // FirebaseCrashlytics before it is emitted.
                    FirebaseCrashlytics.getInstance().recordException(illegalStateException2);
                    Object obj3 = objectRef3.element;
                    Resource resource4 = new Resource(status2, obj3, illegalStateException2, null);
                    observableEmitter3.onNext(resource4);
                    observableEmitter3.onComplete();
                    repository3.followingCache = null;
                    return;
                } else if (((FollowingResponse) current2).isLastPage()) {
                    Object result2 = objectRef3.element;
                    Intrinsics.checkNotNull(result2);
                    Resource resource5 = new Resource(status, result2, null, 4);
                    observableEmitter3.onNext(resource5);
                    observableEmitter3.onComplete();
                    repository3.followingCache = null;
                    return;
                } else {
                    return;
                }
            default:
                ObservableEmitter observableEmitter4 = this.emitter;
                Ref.ObjectRef objectRef4 = this.merged;
                FollowListRepository repository4 = this.owner;
                Throwable throwable2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(observableEmitter4, "$emitter");
                Intrinsics.checkNotNullParameter(objectRef4, "$mergedFollowingResponse");
                Intrinsics.checkNotNullParameter(repository4, "this$0");
                // A null throwable is replaced by an IllegalArgumentException, so both the emitted
                // resource and the Crashlytics record carry an error object.
                if (throwable2 == null) {
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Error is null");
                    FirebaseCrashlytics.getInstance().recordException(illegalArgumentException);
                    Object data = objectRef4.element;
                    Resource resource6 = new Resource(status2, data, illegalArgumentException, null);
                    observableEmitter4.onNext(resource6);
                    observableEmitter4.onComplete();
                } else {
                    FirebaseCrashlytics.getInstance().recordException(throwable2);
                    Object data2 = objectRef4.element;
                    Resource resource7 = new Resource(status2, data2, throwable2, null);
                    observableEmitter4.onNext(resource7);
                    observableEmitter4.onComplete();
                }
                // Reset after either error branch, as on every other terminal path.
                repository4.followingCache = null;
                return;
        }
    }
}
