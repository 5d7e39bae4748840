/*
 * Each get call returns a new ElapsedRealtimeClock. Holder keeps the one shared provider instance.
 */
package app.time;

import ei.a_2;

public final class ElapsedRealtimeClockProvider implements a_2 {

    public static final class Holder {
        public static final ElapsedRealtimeClockProvider INSTANCE = new ElapsedRealtimeClockProvider();
    }

    @Override
    public Object get() {
        return new ElapsedRealtimeClock();
    }
}
