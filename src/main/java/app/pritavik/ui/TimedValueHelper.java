package app.pritavik.ui;

import torbetra.TorbeTra;
import preferences.JsonPreferenceStore;

public final class TimedValueHelper {
    /**
     * The default is always a TorbeTra at time, whatever clazz requests.
     */
    public static <T> T loadTimedValue(long time, JsonPreferenceStore store, String key, Class<T> clazz) {
        return (T) store.get(key, new TorbeTra(time), clazz);
    }
}
