package results;

import java.util.ArrayList;

import app.resource.Resource;
import app.resource.Status;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * Ends an emitter with a query's outcome (app.dispatch.TaskDispatcher kinds 3 to 6 and 11): the even
 * kinds receive the loaded value and emit it as SUCCESS, the odd kinds receive the error and emit
 * ERROR with an empty list. Kinds 18 and 19 (kind 5, the stored viewers of one story) emit the plain
 * list, or an empty one on error: StoryLoadSubscriber and StoryLoadObserver read a list.
 */
public final class ResultEmitterConsumer implements Consumer<Object> {

    public final ObservableEmitter emitter;
    public final int kind;

    public ResultEmitterConsumer(ObservableEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 18 || kind == 19) {
            emitter.onNext(kind == 18 ? value : new ArrayList<>());
        } else if (kind % 2 == 1) {
            emitter.onNext(new Resource<>(Status.ERROR, new ArrayList<>(), (Throwable) value));
        } else {
            emitter.onNext(new Resource<>(Status.SUCCESS, value, null));
        }
        emitter.onComplete();
    }
}
