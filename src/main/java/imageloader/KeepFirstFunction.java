package imageloader;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * A combining function that keeps the first of its two values.
 */
public final class KeepFirstFunction implements BiFunction<Object, Long, Object> {
    public static final KeepFirstFunction INSTANCE = new KeepFirstFunction();

    @Override
    public final Object apply(Object first, Long second) {
        // The second value must be a non-null Long; it is cast and checked, then dropped.
        Intrinsics.checkNotNullParameter((Long) second, "$noName_1");
        return first;
    }
}
