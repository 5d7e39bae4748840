package app.dispatch;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

/**
 * Runs a completable and ends the outer emitter with its outcome (TaskDispatcher kind 17).
 */
public final class CompletableRelay {

    private CompletableRelay() {
    }

    /** The int names the call site, as the minifier numbered them; it does not change the work. */
    public static void relay(CompletableEmitter emitter, int site, Completable completable) {
        completable.subscribe(emitter::onComplete, emitter::onError);
    }
}
