package imageloader;

import checks.Intrinsics;
import functions.Combiner;

/**
 * A combining function that keeps the first of its two values.
 */
public final class KeepFirstFunction implements Combiner {
    public static final KeepFirstFunction INSTANCE = new KeepFirstFunction();

    @Override
    public final Object apply(Object first, Object second) {
        // The second value must be a non-null Long; it is cast and checked, then dropped.
        Intrinsics.checkNotNullParameter((Long) second, "$noName_1");
        return first;
    }
}
