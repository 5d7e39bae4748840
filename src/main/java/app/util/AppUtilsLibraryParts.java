/*
 * Three static helpers with no shared state. callWithClearedIdentity runs a supplier, and if it
 * throws SecurityException runs it once more with the Binder calling identity cleared. filterArray
 * and reduceArray walk baseArray index by index and skip each index where w(i) is false. For every
 * other index they call a kc.h_2 callback through executionContext, passing p(i), the index
 * wrapped in kc.g_2 as a double, and baseArray itself.
 */
package app.util;

import android.os.Binder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kc.c4_2;

/**
 * Library code that the minifier merged into AppUtils: play-services-measurement internals (the
 * cleared-identity call and the script engine's array filter and reduce). Nothing in the app calls
 * it; it stays out of the build (not-built.txt), the served library being the one copy.
 */
public class AppUtilsLibraryParts {

    public static <V> V callWithClearedIdentity(c4_2<V> tHrowingSupplier) {
        try {
            return tHrowingSupplier.a();
        } catch (SecurityException e) {
            // The retry is not guarded, so a SecurityException from the second call reaches the
            // caller. The finally block restores the identity even when the retry throws.
            long identity = Binder.clearCallingIdentity();
            try {
                return tHrowingSupplier.a();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
    }

    public static kc.d_2 filterArray(kc.d_2 baseArray, t1.g_2 executionContext, kc.h_2 filterMethod, Boolean stopValue, Boolean keepValue) {

        kc.d_2 resultArray = new kc.d_2();
        Iterator<Integer> indices = baseArray.r();
        while (indices.hasNext()) {
            int i = indices.next().intValue();
            if (baseArray.w(i)) {
                kc.n_2 ret =
                        filterMethod.b(
                                executionContext,
                                Arrays.asList(baseArray.p(i), (kc.n_2) new kc.g_2((double) i), baseArray));
                // A result whose h() equals stopValue ends the walk at once and returns what was
                // kept so far, without that result. With a null keepValue, every other result is
                // kept; otherwise only results whose h() equals keepValue are kept.
                if (ret.h().equals(stopValue))
                    return resultArray;
                else if (keepValue == null || ret.h().equals(keepValue))
                    resultArray.v(i, ret);
            }
        }
        return resultArray;
    }

    public static kc.n_2 reduceArray(kc.d_2 baseArray, t1.g_2 executionContext, List<kc.n_2> arguments, boolean forward) {
        kc.n_2 accumulator = null;
        int startIndex = 0;
        int endIndex = 0;
        // A direction of +1 walks from index 0 up, and -1 walks from the last index down. The loop
        // below uses the same sign for both its step and its end test.
        int direction = (true == forward) ? 1 : -1;
        d.c_2.H("reduce", 1, arguments);
        d.c_2.J("reduce", 2, arguments);
        kc.n_2 callBack = executionContext.h(arguments.get(0));
        if (!(callBack instanceof kc.h_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        // A second argument seeds the accumulator, and a kc.f_2 seed is rejected. With no second
        // argument and o() equal to 0, the call throws, since there is nothing to seed from.
        if (arguments.size() == 2) {
            accumulator = executionContext.h(arguments.get(1));
            if (accumulator instanceof kc.f_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else if (baseArray.o() == 0) {
            throw new IllegalStateException("Empty array with no initial value error");
        }

        kc.h_2 reduceMethod = (kc.h_2) callBack;
        int baseArrayLength = baseArray.o();
        startIndex = (true == forward) ? 0 : baseArrayLength - 1;
        endIndex = (true == forward) ? baseArrayLength - 1 : 0;

        // With no seed, p(startIndex) becomes the accumulator without a w check, and the walk
        // starts one step on. For example, with o() of 3 going backward, the seed is p(2) and the
        // loop visits i = 1, then 0.
        if (null == accumulator) {
            accumulator = baseArray.p(startIndex);
            startIndex = startIndex + direction;
        }

        // (endIndex - i) * direction stays non-negative until i passes endIndex. Going forward
        // with endIndex 2, i = 3 gives -1 and the loop stops.
        for (int i = startIndex; (endIndex - i) * direction >= 0; i = i + direction) {
            if (baseArray.w(i)) {
                accumulator = reduceMethod.b(
                        executionContext,
                        Arrays.asList(
                                accumulator,
                                baseArray.p(i),
                                new kc.g_2((double) i),
                                baseArray));
                if (accumulator instanceof kc.f_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }
}
