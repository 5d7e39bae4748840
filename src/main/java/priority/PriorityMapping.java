/*
 * Maps each of three d_2 constants to an int and back. The static block fills b first, then builds
 * a from b's entries, so the two tables stay inverse. a(d_2) returns the stored int and throws
 * IllegalStateException for a constant not in b. b(int) returns the constant and throws
 * IllegalArgumentException for an int not in a: only 0, 1 and 2 are known.
 */
package priority;

import android.util.SparseArray;

import helpers.Strings;

import java.util.HashMap;

import r9.d_2;

public final class PriorityMapping {
    // integer value to priority
    public static SparseArray<d_2> a;
    // priority to integer value
    public static HashMap<d_2, Integer> b;

    static {
        a = new SparseArray<>();
        PriorityMapping.b = new HashMap<>();
        PriorityMapping.b.put(d_2.DEFAULT, 0);
        PriorityMapping.b.put(d_2.VERY_LOW, 1);
        PriorityMapping.b.put(d_2.HIGHEST, 2);
        for (d_2 priority : PriorityMapping.b.keySet()) {
            // HashMap iteration order need not be ascending; SparseArray.append falls back to an
            // ordered insert when a key is not larger than the last one, so lookups still work.
            PriorityMapping.a.append(PriorityMapping.b.get(priority).intValue(), priority);
        }
    }

    public static int a(d_2 priority) {
        Integer value = PriorityMapping.b.get(priority);
        if (value != null) {
            return value.intValue();
        }
        // Reached for any constant other than DEFAULT, VERY_LOW and HIGHEST, including null.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static d_2 b(int value) {
        d_2 priority = PriorityMapping.a.get(value);
        if (priority != null) {
            return priority;
        }
        // For example, a value of 3 or -1 finds nothing in the table and throws here.
        throw new IllegalArgumentException(Strings.concat("Unknown Priority for value ", value));
    }
}
