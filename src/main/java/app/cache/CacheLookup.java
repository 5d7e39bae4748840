package app.cache;

import fetchedtime.FetchedTime;
import preferences.JsonPreferenceStore;

public final class CacheLookup {

    // Reads the value stored under key, falling back to a FetchedTime of the given millis.
    public static Object loadCached(
            long systemMillis,
            JsonPreferenceStore store,
            String key,
            Class classOfObject) {
        // The fallback FetchedTime is built on every call, even when the key is present.
        return store.get(key, new FetchedTime(systemMillis), classOfObject);
    }
}
