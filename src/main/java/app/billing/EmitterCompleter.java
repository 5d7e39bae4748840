package app.billing;

import dh.b_2;

/**
 * Completes the wrapped emitter when run. Every kind does the same thing; the value only tells
 * callers apart (PurchaseHandler uses 0, 1 and 2).
 */
public final class EmitterCompleter implements jh.a_2 {
    public final b_2 emitter;
    public final int kind;

    public EmitterCompleter(b_2 emitter, int kind) {
        this.kind = kind;
        // The switch has only a default, so emitter is stored for every kind.
        switch (kind) {
            default:
                this.emitter = emitter;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0: {
                b_2 emitter = this.emitter;
                // The emitter must be an oh.b_2.a_2, or this cast throws.
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            case 1: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            case 2: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            case 3: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            case 4: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            case 5: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            case 6: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            case 7: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            case 8: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            case 9: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
                break;
            }
            default: {
                b_2 emitter = this.emitter;
                oh.b_2.a_2 it = (oh.b_2.a_2) emitter;
                it.a();
            }
        }
    }
}
