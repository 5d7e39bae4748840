/*
 * Each get call returns a fresh WallClock. Holder keeps the one shared provider instance.
 */
package app.time;

import ei.a_2;

public final class WallClockProvider implements a_2 {

    public static final class Holder {
        public static final WallClockProvider INSTANCE = new WallClockProvider();
    }

    @Override
    public Object get() {
        return new WallClock();
    }
}
