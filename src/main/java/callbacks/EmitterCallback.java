package callbacks;

import app.resource.Resource;
import app.resource.Status;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * Ends an emitter with a loaded value (kind 15; an error for the not-found placeholder user) or with an error (kind 6): the success and error
 * consumers of ActionDispatcher kinds 22 and 23.
 */
public final class EmitterCallback implements Consumer<Object> {

    public final ObservableEmitter emitter;
    public final int kind;

    public EmitterCallback(ObservableEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 6) {
            Throwable error = (Throwable) value;
            FirebaseCrashlytics.getInstance().recordException(error);
            emitter.onNext(new Resource<>(Status.ERROR, null, error));
        } else if (value instanceof UserInfo && ((UserInfo) value).isUserNotFound()) {
            // The user load's placeholder for a failed call (UserMapper.EMPTY_USER_INFO).
            emitter.onNext(new Resource<>(Status.ERROR, null, new IllegalStateException("User not found")));
        } else {
            emitter.onNext(new Resource<>(Status.SUCCESS, value, null));
        }
        emitter.onComplete();
    }
}
