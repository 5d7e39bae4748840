package selfstory;

import app.resource.Resource;
import app.resource.Status;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * Ends an emitter with a story request's outcome (app.dispatch.TaskDispatcher kinds 22, 24 and 26):
 * kinds 3 and 8 receive the error and emit ERROR; the other kinds receive the loaded value and emit
 * it as SUCCESS.
 */
public final class ResourceEmitterConsumer implements Consumer<Object> {

    public final ObservableEmitter emitter;
    public final int kind;

    public ResourceEmitterConsumer(ObservableEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 3 || kind == 8) {
            emitter.onNext(new Resource<>(Status.ERROR, null, (Throwable) value));
        } else {
            emitter.onNext(new Resource<>(Status.SUCCESS, value, null));
        }
        emitter.onComplete();
    }
}
