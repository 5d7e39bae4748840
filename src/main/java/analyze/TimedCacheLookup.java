package analyze;

import app.readtime.LastReadTime;
import preferences.JsonPreferenceStore;

public final class TimedCacheLookup {
    public static Object getCachedValue(long time, JsonPreferenceStore jsonPreferenceStore, String str, Class cls) {
        return jsonPreferenceStore.get(str, new LastReadTime(time), cls);
    }
}
