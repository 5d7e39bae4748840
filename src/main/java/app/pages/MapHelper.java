package app.pages;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class MapHelper {
    // Stores the entry, then null-checks the two given parameter values under their names.
    public static void putEntry(
            HashMap map,
            String key,
            String value,
            String first,
            String firstName,
            String second,
            String secondName
    ) {
        // The put comes first, so the entry is stored even when a check below throws.
        map.put(key, value);
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
    }
}
