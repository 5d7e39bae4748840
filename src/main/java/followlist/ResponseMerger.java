package followlist;

import com.talmetec.inreports.data.remote.selffriendship.model.FollowerResponse;
import com.talmetec.inreports.data.remote.selffriendship.model.FollowingResponse;
import com.talmetec.inreports.data.remote.selffriendship.model.FriendshipUser;

import dh.o_2;

import ge.f_2;

import jh.e_2;

import pi.l_2;

import app.resource.Resource;
import app.resource.Status;

import java.util.ArrayList;

// kind 0/1: follower page / follower error, kind 2/3: following page / following error.
public final class ResponseMerger implements e_2 {
    public final int kind;
    public final o_2 emitter;
    public final l_2 merged;
    public final FollowListRepository owner;

    /**
     * Both constructors store the same four values and differ only in parameter order, matching
     * the two call orders in FriendshipFetchSource.
     */
    public ResponseMerger(l_2 objectRef, o_2 observableEmitter, FollowListRepository repository, int kind) {
        this.kind = kind;
        this.merged = objectRef;
        this.emitter = observableEmitter;
        this.owner = repository;
    }

    public ResponseMerger(o_2 observableEmitter, l_2 objectRef, FollowListRepository repository, int kind) {
        this.kind = kind;
        this.emitter = observableEmitter;
        this.merged = objectRef;
        this.owner = repository;
    }

    @Override
    public final void d(Object obj) {
        Status status = Status.SUCCESS;
        Status status2 = Status.ERROR;
        switch (this.kind) {
            case 0:
                l_2 objectRef = this.merged;
                o_2 observableEmitter = this.emitter;
                FollowListRepository repository = this.owner;
                FollowerResponse followerResponse = (FollowerResponse) obj;
                w.e_2.e(objectRef, "$mergedFollowerResponse");
                w.e_2.e(observableEmitter, "$emitter");
                w.e_2.e(repository, "this$0");
                // The first page is stored as is. Each later page builds a new response whose
                // cursor, page size, status and big-list flag come from the newest page, with
                // users appended in arrival order. For example, 50 users held plus 30 in this page
                // gives 80.
                if (((FollowerResponse) objectRef.o) == null) {
                    objectRef.o = followerResponse;
                } else {
                    ArrayList<FriendshipUser> arrayList = new ArrayList<>();
                    Object previous = objectRef.o;
                    w.e_2.c(previous);
                    arrayList.addAll(((FollowerResponse) previous).getFriendshipUserList());
                    arrayList.addAll(followerResponse.getFriendshipUserList());
                    objectRef.o = new FollowerResponse(followerResponse.getBigList(), followerResponse.getNextMaxId(), followerResponse.getPageSize(), followerResponse.getStatus(), arrayList);
                }
                Object current = objectRef.o;
                // This is reached only when nothing was merged yet and the page itself was null,
                // so the error carries no data.
                if (current == null) {
                    IllegalStateException illegalStateException = new IllegalStateException("Can not fetch followers");
                    Resource resource = new Resource(status2, objectRef.o, illegalStateException, null);
                    observableEmitter.e(resource);
                    observableEmitter.a();
                    repository.followersCache = null;
                    return;
                } else if (((FollowerResponse) current).isLastPage()) {
                    Object result = objectRef.o;
                    w.e_2.c(result);
                    Resource resource2 = new Resource(status, result, null, 4);
                    observableEmitter.e(resource2);
                    observableEmitter.a();
                    repository.followersCache = null;
                    return;
                } else {
                    return;
                }
            case 1:
                o_2 observableEmitter2 = this.emitter;
                l_2 objectRef2 = this.merged;
                FollowListRepository repository2 = this.owner;
                Throwable throwable = (Throwable) obj;
                w.e_2.e(observableEmitter2, "$emitter");
                w.e_2.e(objectRef2, "$mergedFollowerResponse");
                w.e_2.e(repository2, "this$0");
                // The error carries the partly merged data, which is null if no page arrived
                // before the failure.
                Object obj2 = objectRef2.o;
                w.e_2.d(throwable, "it");
                Resource resource3 = new Resource(status2, obj2, throwable, null);
                observableEmitter2.e(resource3);
                observableEmitter2.a();
                repository2.followersCache = null;
                return;
            case 2:
                l_2 objectRef3 = this.merged;
                o_2 observableEmitter3 = this.emitter;
                FollowListRepository repository3 = this.owner;
                FollowingResponse followingResponse = (FollowingResponse) obj;
                w.e_2.e(objectRef3, "$mergedFollowingResponse");
                w.e_2.e(observableEmitter3, "$emitter");
                w.e_2.e(repository3, "this$0");
                if (((FollowingResponse) objectRef3.o) == null) {
                    objectRef3.o = followingResponse;
                } else {
                    ArrayList<FriendshipUser> arrayList2 = new ArrayList<>();
                    Object previous2 = objectRef3.o;
                    w.e_2.c(previous2);
                    arrayList2.addAll(((FollowingResponse) previous2).getFriendshipUserList());
                    arrayList2.addAll(followingResponse.getFriendshipUserList());
                    objectRef3.o = new FollowingResponse(followingResponse.getBigList(), followingResponse.getNextMaxId(), followingResponse.getPageSize(), followingResponse.getStatus(), arrayList2);
                }
                Object current2 = objectRef3.o;
                if (current2 == null) {
                    IllegalStateException illegalStateException2 = new IllegalStateException("Can not fetch followings");
                    // Unlike the follower path, a following failure is also handed to f_2.a().b
                    // before being emitted.
                    f_2.a().b(illegalStateException2);
                    Object obj3 = objectRef3.o;
                    Resource resource4 = new Resource(status2, obj3, illegalStateException2, null);
                    observableEmitter3.e(resource4);
                    observableEmitter3.a();
                    repository3.followingCache = null;
                    return;
                } else if (((FollowingResponse) current2).isLastPage()) {
                    Object result2 = objectRef3.o;
                    w.e_2.c(result2);
                    Resource resource5 = new Resource(status, result2, null, 4);
                    observableEmitter3.e(resource5);
                    observableEmitter3.a();
                    repository3.followingCache = null;
                    return;
                } else {
                    return;
                }
            default:
                o_2 observableEmitter4 = this.emitter;
                l_2 objectRef4 = this.merged;
                FollowListRepository repository4 = this.owner;
                Throwable throwable2 = (Throwable) obj;
                w.e_2.e(observableEmitter4, "$emitter");
                w.e_2.e(objectRef4, "$mergedFollowingResponse");
                w.e_2.e(repository4, "this$0");
                // A null throwable is replaced with an IllegalArgumentException, so the error
                // Resource always holds a throwable.
                if (throwable2 == null) {
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Error is null");
                    f_2.a().b(illegalArgumentException);
                    Object data = objectRef4.o;
                    Resource resource6 = new Resource(status2, data, illegalArgumentException, null);
                    observableEmitter4.e(resource6);
                    observableEmitter4.a();
                } else {
                    f_2.a().b(throwable2);
                    Object data2 = objectRef4.o;
                    Resource resource7 = new Resource(status2, data2, throwable2, null);
                    observableEmitter4.e(resource7);
                    observableEmitter4.a();
                }
                // The cache is cleared on both error paths, just as on success, so every finished
                // load, good or bad, leaves followingCache null.
                repository4.followingCache = null;
                return;
        }
    }
}
