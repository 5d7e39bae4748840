/*
 * Passes a completable's outcome to an emitter by calling CompletableRelay.relay with the same
 * emitter, site number and completable.
 */
package app.dispatch;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

/**
 * DispatchTask's name for CompletableRelay.relay.
 */
public final class RxHelper {

    private RxHelper() {
    }

    public static void subscribeWith(CompletableEmitter emitter, int site, Completable completable) {
        CompletableRelay.relay(emitter, site, completable);
    }
}
