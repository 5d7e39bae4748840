/*
 * Reads a typed value from a JSON preference store by key, with a LastReadTime at the given time
 * as fallback.
 */
package analyze;

import app.readtime.LastReadTime;
import preferences.JsonPreferenceStore;

public final class TimedCacheLookup {
    public static <T> T getCachedValue(long time, JsonPreferenceStore jsonPreferenceStore, String str, Class<T> cls) {
        return (T) jsonPreferenceStore.get(str, new LastReadTime(time), cls);
    }
}
