/*
 * Adapts values arriving from several sources into Resource objects pushed to one
 * ObservableEmitter, choosing the conversion by the integer kind fixed at construction. Kinds 0 to
 * 3 receive a Resource holding entity lists and rewrite it as a Resource of ProfileViewerCandidate
 * lists. The other kinds receive a raw list, a search response, a SelfInfo or a Throwable and wrap
 * it directly. Success and error results are followed by onComplete, while loading results leave
 * the emitter open, so one consumer may emit several times before finishing. The value's type must
 * match the kind, since each branch casts without checking.
 */
package app.data.sources;

import com.talmetec.inreports.data.remote.highlights.model.UserHighlightsResponse;
import com.talmetec.inreports.data.remote.search.model.SearchUserResponse;
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;
import com.talmetec.inreports.data.remote.story.model.StoryData;

import app.stories2.StoryViewerEntity;
import app.likers2.TopLikerUser;
import app.resource.Resource;
import app.resource.Status;
import app.selfinfo2.SelfInfo;
import app.likers.SelfBeldeVelEntity;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Holds no mutable state: behavior depends only on the two final fields, so one instance can
 * receive many items but always writes them to the same emitter.
 */
public final class ResultConsumer implements Consumer {
    // Selects how the received value is turned into a resource.
    public final int kind;
    /**
     * Every branch writes here; once a success or error branch has called onComplete, RxJava's
     * create emitter drops any later onNext calls.
     */
    public final ObservableEmitter emitter;

    public ResultConsumer(ObservableEmitter emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object value) {
        // The statuses are looked up once per call; each emitting path below uses one of them, and
        // paths for unlisted ordinals use none.
        Status loading = Status.LOADING;
        Status failed = Status.ERROR;
        Status success = Status.SUCCESS;
        // Unlisted kinds, such as 5 to 12, 22 to 25 and 27, fall to the default branch, which
        // treats the value as a list success.
        switch (kind) {
            case 0:
                {
                    Resource resource = (Resource) value;
                    // Branching is on the enum's declaration position, not on the status
                    // constants: 0 yields a success result, 1 an error result and 2 a loading
                    // result, and any other position emits nothing and does not complete.
                    int ordinal = resource.status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                // A loading update carries an empty list and does not complete, so
                                // a later success or error for the same stream can still be
                                // delivered.
                                ArrayList list = new ArrayList<>();
                                emitter.onNext(new Resource<>(loading, list, null, 4));
                            }
                        } else {
                            ArrayList list = new ArrayList<>();
                            Throwable error = resource.throwable;
                            // A missing throwable makes requireNonNull throw NullPointerException
                            // here, before anything is emitted.
                            Objects.requireNonNull(error);
                            // The error result carries an empty list instead of any data from the
                            // incoming resource.
                            emitter.onNext(new Resource<>(failed, list, error, null));
                            emitter.onComplete();
                        }
                    } else {
                        ArrayList list = new ArrayList<>();
                        List items = (List) resource.data;
                        // Null data gives a success with an empty list; a resource holding three
                        // TopLikerUser items becomes a success holding three candidates in the
                        // same order.
                        if (items != null) {
                            for (TopLikerUser entity : (Iterable<TopLikerUser>) items) {
                                // Only the four profile fields are copied into each candidate.
                                list.add(new ProfileViewerCandidate(entity.userId, entity.userName, entity.fullName, entity.profilePicUrl));
                            }
                        }
                        emitter.onNext(new Resource<>(success, list, null, 4));
                        emitter.onComplete();
                    }
                    return;
                }
            case 1:
                {
                    Resource resource = (Resource) value;
                    int ordinal = resource.status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ArrayList list = new ArrayList<>();
                                emitter.onNext(new Resource<>(loading, list, null, 4));
                            }
                        } else {
                            ArrayList list = new ArrayList<>();
                            Throwable error = resource.throwable;
                            Objects.requireNonNull(error);
                            emitter.onNext(new Resource<>(failed, list, error, null));
                            emitter.onComplete();
                        }
                    } else {
                        ArrayList list = new ArrayList<>();
                        List items = (List) resource.data;
                        if (items != null) {
                            // Same flow as kind 0, but the items are read as SelfBeldeVelEntity.
                            for (SelfBeldeVelEntity entity : (Iterable<SelfBeldeVelEntity>) items) {
                                list.add(new ProfileViewerCandidate(entity.userId, entity.userName, entity.fullName, entity.profilePicUrl));
                            }
                        }
                        emitter.onNext(new Resource<>(success, list, null, 4));
                        emitter.onComplete();
                    }
                    return;
                }
            case 2:
                {
                    Resource resource = (Resource) value;
                    int ordinal = resource.status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ArrayList list = new ArrayList<>();
                                emitter.onNext(new Resource<>(loading, list, null, 4));
                            }
                        } else {
                            ArrayList list = new ArrayList<>();
                            Throwable error = resource.throwable;
                            Objects.requireNonNull(error);
                            emitter.onNext(new Resource<>(failed, list, error, null));
                            emitter.onComplete();
                        }
                    } else {
                        ArrayList list = new ArrayList<>();
                        List items = (List) resource.data;
                        if (items != null) {
                            // Items are read as StoryViewerEntity; kind 3 repeats this branch
                            // exactly.
                            for (StoryViewerEntity entity : (Iterable<StoryViewerEntity>) items) {
                                list.add(new ProfileViewerCandidate(entity.userId, entity.userName, entity.fullName, entity.profilePicUrl));
                            }
                        }
                        emitter.onNext(new Resource<>(success, list, null, 4));
                        emitter.onComplete();
                    }
                    return;
                }
            // Identical to kind 2, so both kinds convert StoryViewerEntity lists.
            case 3:
                {
                    Resource resource = (Resource) value;
                    int ordinal = resource.status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ArrayList list = new ArrayList<>();
                                emitter.onNext(new Resource<>(loading, list, null, 4));
                            }
                        } else {
                            ArrayList list = new ArrayList<>();
                            Throwable error = resource.throwable;
                            Objects.requireNonNull(error);
                            emitter.onNext(new Resource<>(failed, list, error, null));
                            emitter.onComplete();
                        }
                    } else {
                        ArrayList list = new ArrayList<>();
                        List items = (List) resource.data;
                        if (items != null) {
                            for (StoryViewerEntity entity : (Iterable<StoryViewerEntity>) items) {
                                list.add(new ProfileViewerCandidate(entity.userId, entity.userName, entity.fullName, entity.profilePicUrl));
                            }
                        }
                        emitter.onNext(new Resource<>(success, list, null, 4));
                        emitter.onComplete();
                    }
                    return;
                }
            case 4:
                {
                    // Kind 4 forwards the list as a loading update without completing, letting a
                    // later item on the same emitter finish the stream.
                    List list = (List) value;
                    emitter.onNext(new Resource<>(loading, list, null, 4));
                    return;
                }
            // Kinds 13, 15, 17, 20, 28 and the default branch all pass a list through unchanged as
            // a success and then complete.
            case 13:
                {
                    List list = (List) value;
                    emitter.onNext(new Resource<>(success, list, null, 4));
                    emitter.onComplete();
                    return;
                }
            case 14:
                {
                    Throwable e = (Throwable) value;
                    // The error is reported to Crashlytics, then turned into a failed resource
                    // with an empty list, and the stream completes instead of signalling onError,
                    // so subscribers receive the failure as data.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    ArrayList list = new ArrayList<>();
                    emitter.onNext(new Resource<>(failed, list, e, null));
                    emitter.onComplete();
                    return;
                }
            case 15:
                {
                    List list = (List) value;
                    emitter.onNext(new Resource<>(success, list, null, 4));
                    emitter.onComplete();
                    return;
                }
            case 16:
                {
                    // Same handling as kind 14.
                    Throwable e = (Throwable) value;
                    FirebaseCrashlytics.getInstance().recordException(e);
                    ArrayList list = new ArrayList<>();
                    emitter.onNext(new Resource<>(failed, list, e, null));
                    emitter.onComplete();
                    return;
                }
            case 17:
                {
                    List list = (List) value;
                    emitter.onNext(new Resource<>(success, list, null, 4));
                    emitter.onComplete();
                    return;
                }
            // Kinds 18 and 19: the users/search answer (TaskDispatcher kind 19), as the first
            // commit's kinds 18 and 19 in ResultConsumerUnconstructedParts read it.
            case 18:
                {
                    SearchUserResponse response = (SearchUserResponse) value;
                    // The users list is passed on exactly as getUsers returns it, without
                    // conversion to candidates.
                    emitter.onNext(new Resource<>(success, response.getUsers(), null, 4));
                    emitter.onComplete();
                    return;
                }
            case 19:
                {
                    Throwable e = (Throwable) value;
                    FirebaseCrashlytics.getInstance().recordException(e);
                    emitter.onNext(new Resource<>(failed, new ArrayList<>(), e, null));
                    emitter.onComplete();
                    return;
                }
            case 20:
                {
                    List list = (List) value;
                    emitter.onNext(new Resource<>(success, list, null, 4));
                    emitter.onComplete();
                    return;
                }
            case 21:
                {
                    // Kind 21 repeats the kind 14 error handling.
                    Throwable e = (Throwable) value;
                    FirebaseCrashlytics.getInstance().recordException(e);
                    ArrayList list = new ArrayList<>();
                    emitter.onNext(new Resource<>(failed, list, e, null));
                    emitter.onComplete();
                    return;
                }
            case 26:
                {
                    SelfInfo info = (SelfInfo) value;
                    // Kind 26 is the only branch whose data is a single SelfInfo rather than a
                    // list.
                    emitter.onNext(new Resource<>(success, info, null, 4));
                    emitter.onComplete();
                    return;
                }
            case 28:
                {
                    List list = (List) value;
                    emitter.onNext(new Resource<>(success, list, null, 4));
                    emitter.onComplete();
                    return;
                }
            default:
                {
                    // An unlisted kind that receives anything other than a List fails here with
                    // ClassCastException.
                    List list = (List) value;
                    emitter.onNext(new Resource<>(success, list, null, 4));
                    emitter.onComplete();
                    return;
                }
        }
    }
}
