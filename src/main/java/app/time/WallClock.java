/*
 * Reads time from System.currentTimeMillis, wall-clock milliseconds that jump when the device
 * clock is changed.
 */
package app.time;

public class WallClock implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
