/*
 * Wraps a CompletableEmitter as an RxJava Action, so that when a Completable subscription finishes
 * it completes the emitter that is waiting on it. The kind value only picks a branch of the
 * switch, and every branch calls onComplete on the stored emitter.
 */
package app.billing;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Action;

public final class EmitterCompleter implements Action {
    public final CompletableEmitter emitter;
    public final int kind;

    public EmitterCompleter(CompletableEmitter emitter, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.emitter = emitter;
                return;
        }
    }

    @Override
    public final void run() {
        // Kinds 0, 1, 2 and any other value all end in onComplete, so each call to run completes
        // the emitter once, whatever kind it was built with.
        switch (this.kind) {

            case 0: {
                CompletableEmitter emitter = this.emitter;
                emitter.onComplete();
                break;
            }
            case 1: {
                CompletableEmitter emitter = this.emitter;
                emitter.onComplete();
                break;
            }
            case 2: {
                CompletableEmitter emitter = this.emitter;
                emitter.onComplete();
                break;
            }
            default: {
                CompletableEmitter emitter = this.emitter;
                emitter.onComplete();
            }
        }
    }
}
