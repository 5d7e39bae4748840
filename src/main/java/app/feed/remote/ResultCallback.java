/*
 * Finishes the Observable streams that repository requests feed, turning one success value or one
 * error into a single Resource and then completing. The id fixes the branch, and so the type the
 * incoming value is cast to. A request pairs a success id with an error id, as 4 with 5 for story
 * data and 0 with 1 for lists in FeedEmitter.
 */
package app.feed.remote;

import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import app.resource.Resource;
import app.resource.Status;

import java.util.ArrayList;
import java.util.List;

public final class ResultCallback implements Consumer<Object> {
    // Selects how the received value is turned into a resource for the emitter.
    public final int id;
    /**
     * Every branch calls onNext once and then onComplete, so a stream fed by this callback ends
     * after one result; errors travel inside the resource and onError is never called.
     */
    public final ObservableEmitter emitter;

    @Override
    public final void accept(Object value) {
        Status status = Status.ERROR;
        Status successStatus = Status.SUCCESS;
        // A value of the wrong type for the id fails its cast with ClassCastException inside
        // accept, for example a Throwable sent to id 0.
        switch (this.id) {
            case 0: {
                ObservableEmitter emitter = this.emitter;
                List list = (List) value;
                Resource resource = new Resource<>(successStatus, list, null, 4);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
            case 1: {
                ObservableEmitter emitter = this.emitter;
                Throwable error = (Throwable) value;
                // Errors are recorded to Crashlytics before being wrapped, since the stream itself
                // finishes normally and carries the error only as data.
                FirebaseCrashlytics.getInstance().recordException(error);
                // Id 1 serves list streams, so its error carries an empty list; ids 5 and 13 carry
                // null data instead.
                ArrayList list = new ArrayList<>();
                Resource resource = new Resource<>(status, list, error, null);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
            case 4: {
                ObservableEmitter emitter = this.emitter;
                StoryData data = (StoryData) value;
                Resource resource = new Resource<>(successStatus, data, null, 4);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
            case 5: {
                ObservableEmitter emitter = this.emitter;
                Throwable error = (Throwable) value;
                FirebaseCrashlytics.getInstance().recordException(error);
                Resource resource = new Resource<>(status, null, error, null);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
            // Ids 0, 9 and 10 handle a list the same way.
            case 9: {
                ObservableEmitter emitter = this.emitter;
                List list = (List) value;
                Resource resource = new Resource<>(successStatus, list, null, 4);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
            case 10: {
                ObservableEmitter emitter = this.emitter;
                List list = (List) value;
                Resource resource = new Resource<>(successStatus, list, null, 4);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
            case 12: {
                ObservableEmitter emitter = this.emitter;
                UserFeedResponse response = (UserFeedResponse) value;
                Resource resource = new Resource<>(successStatus, response, null, 4);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
            case 13: {
                ObservableEmitter emitter = this.emitter;
                Throwable error = (Throwable) value;
                FirebaseCrashlytics.getInstance().recordException(error);
                Resource resource = new Resource<>(status, null, error, null);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
            // Every id not matched above, such as 2 or 11, lands here and treats the value as a
            // UserInfo; a null value would throw NullPointerException at the isUserNotFound check.
            default: {
                ObservableEmitter emitter = this.emitter;
                UserInfo info = (UserInfo) value;
                // A not-found answer becomes an error resource with a new IllegalStateException,
                // and unlike the Throwable branches it is not recorded to Crashlytics.
                if (info.isUserNotFound()) {
                    IllegalStateException error = new IllegalStateException("User not found");
                    Resource resource = new Resource<>(status, null, error, null);
                    emitter.onNext(resource);
                    emitter.onComplete();
                } else {
                    Resource resource = new Resource<>(successStatus, info, null, 4);
                    emitter.onNext(resource);
                    emitter.onComplete();
                }
                return;
            }
        }
    }

    public ResultCallback(ObservableEmitter emitter, int id) {
        this.id = id;
        this.emitter = emitter;
    }
}
