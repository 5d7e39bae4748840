package app.billing;

import dh.b_2;

/**
 * EmitterCompleter as it stood in the first commit, for its kinds listed here:
 * Kinds of this merged lambda class that nothing in the tree constructs (their owners are not in
 * the tree, or hold the same lambdas inline); they stay out of the build (not-built.txt) until such
 * an owner exists.
 */
public final class EmitterCompleterUnconstructedParts {

    /**
     * Completes the wrapped emitter when run. Every kind does the same thing; the value only tells
     * callers apart (PurchaseHandler uses 0, 1 and 2).
     */
    static final class EmitterCompleter implements jh.a_2 {
    public final b_2 emitter;
    public final int kind;


    @Override
    public final void run() {
        switch (this.kind) {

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
        }
    }
}
}
