/*
 * Reads time from SystemClock.elapsedRealtime: milliseconds since boot, which keep counting
 * through deep sleep.
 */
package app.time;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {
    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
