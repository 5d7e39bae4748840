/*
 * Turns the outcome of a request into a Resource and hands it to the emitter. The kind fixed at
 * construction decides how d casts the received value. Success kinds wrap the value, or for kind
 * 18 its users list, with Status.SUCCESS. Error kinds first pass the Throwable to ge.f_2.a().b and
 * then wrap it with Status.ERROR. Most kinds follow emitter.e with emitter.a; kinds 22 and 23 call
 * only emitter.e.
 */
package app.data.sources;

import com.talmetec.inreports.data.remote.highlights.model.UserHighlightsResponse;
import com.talmetec.inreports.data.remote.search.model.SearchUserResponse;
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;
import com.talmetec.inreports.data.remote.story.model.StoryData;

import app.resource.Resource;
import app.resource.Status;
import app.selfinfo2.SelfInfo;
import dh.o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * ResultConsumer as it stood in the first commit, for its kinds listed here:
 * Kinds of this merged lambda class that nothing in the tree constructs (their owners are not in
 * the tree, or hold the same lambdas inline); they stay out of the build (not-built.txt) until such
 * an owner exists.
 */
public final class ResultConsumerUnconstructedParts {

    static final class ResultConsumer implements jh.e_2 {
    // Selects how the received value is turned into a resource.
    public final int kind;
    public final o_2 emitter;

    ResultConsumer(o_2 emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }


    /**
     * Takes the value of one success or one failure; the kind must match its type, or the cast
     * fails with ClassCastException before anything is emitted.
     */
    @Override
    public final void d(Object value) {
        Status loading = Status.LOADING;
        Status failed = Status.ERROR;
        Status success = Status.SUCCESS;
        switch (kind) {
            case 5:
                {
                    // The status object becomes the data of a success resource, with no error.
                    UserFriendshipStatus status = (UserFriendshipStatus) value;
                    emitter.e(new Resource<>(success, status, null, 4));
                    emitter.a();
                    return;
                }
            case 6:
                {
                    Throwable e = (Throwable) value;
                    // The error is reported before it is emitted, so the report happens even if
                    // the emitter throws.
                    ge.f_2.a().b(e);
                    emitter.e(new Resource<>(failed, null, e, null));
                    emitter.a();
                    return;
                }
            case 7:
                {
                    // Handled the same way as kind 6.
                    Throwable e = (Throwable) value;
                    ge.f_2.a().b(e);
                    emitter.e(new Resource<>(failed, null, e, null));
                    emitter.a();
                    return;
                }
            case 8:
                {
                    Throwable e = (Throwable) value;
                    ge.f_2.a().b(e);
                    emitter.e(new Resource<>(failed, null, e, null));
                    emitter.a();
                    return;
                }
            case 9:
                {
                    // Wraps the whole highlights response as the success data.
                    UserHighlightsResponse response = (UserHighlightsResponse) value;
                    emitter.e(new Resource<>(success, response, null, 4));
                    emitter.a();
                    return;
                }
            case 10:
                {
                    Throwable e = (Throwable) value;
                    ge.f_2.a().b(e);
                    emitter.e(new Resource<>(failed, null, e, null));
                    emitter.a();
                    return;
                }
            case 11:
                {
                    // Wraps the story data as the success data.
                    StoryData data = (StoryData) value;
                    emitter.e(new Resource<>(success, data, null, 4));
                    emitter.a();
                    return;
                }
            case 12:
                {
                    Throwable e = (Throwable) value;
                    ge.f_2.a().b(e);
                    emitter.e(new Resource<>(failed, null, e, null));
                    emitter.a();
                    return;
                }
            // Kinds 18 and 19 are built as ResultConsumer's kinds 18 and 19 (TaskDispatcher kind 19).
            case 18:
                {
                    SearchUserResponse response = (SearchUserResponse) value;
                    // Only the users list is emitted; the rest of the search response is dropped.
                    List users = response.getUsers();
                    emitter.e(new Resource<>(success, users, null, 4));
                    emitter.a();
                    return;
                }
            case 19:
                {
                    Throwable e = (Throwable) value;
                    ge.f_2.a().b(e);
                    // On failure, an empty list is emitted alongside the error instead of null, so
                    // consumers that read the data as a list still get one.
                    ArrayList list = new ArrayList<>();
                    emitter.e(new Resource<>(failed, list, e, null));
                    emitter.a();
                    return;
                }
            case 22:
                {
                    // Wraps the received list as success data; unlike the other kinds, emitter.a
                    // is not called afterwards.
                    List list = (List) value;
                    emitter.e(new Resource<>(success, list, null, 4));
                    return;
                }
            case 23:
                {
                    // Same handling as kind 22.
                    List list = (List) value;
                    emitter.e(new Resource<>(success, list, null, 4));
                    return;
                }
            case 24:
                {
                    // Error kinds 24 and 25 follow the same path as kind 6.
                    Throwable e = (Throwable) value;
                    ge.f_2.a().b(e);
                    emitter.e(new Resource<>(failed, null, e, null));
                    emitter.a();
                    return;
                }
            case 25:
                {
                    Throwable e = (Throwable) value;
                    ge.f_2.a().b(e);
                    emitter.e(new Resource<>(failed, null, e, null));
                    emitter.a();
                    return;
                }
            case 27:
                {
                    // Wraps the user's own info as the success data.
                    SelfInfo info = (SelfInfo) value;
                    emitter.e(new Resource<>(success, info, null, 4));
                    emitter.a();
                    return;
                }
        }
    }
}
}
