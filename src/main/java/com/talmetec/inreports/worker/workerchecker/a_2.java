/*
 * Holds a view and an lg.a_2 whose nested ng.a_2 is created on demand, and stores listeners that
 * trigger a redraw.
 */
package com.talmetec.inreports.worker.workerchecker;

import hg.b_2;

public class a_2 implements b_2.a_2 {

    public lg.a_2 a;
    public a_3 c;

    public gg.a_2 b;

    public a_2(final a_3 view) {
        this.c = view;
        a = new lg.a_2();
        // a must already exist here because a() reads a.a.
        b = new gg.a_2(a(), this);
    }

    public ng.a_2 a() {
        if (a.a == null) {
            a.a = new ng.a_2();
        }

        return a.a;
    }

    public void b(ig.a_2 listener) {
        a.b.a = listener;

        if (c != null) {
            ((PageIndicatorView) c).invalidate();
        }
    }

    public interface a_3 {
    }
}
