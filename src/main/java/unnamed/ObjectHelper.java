/*
 * Static helpers for null-tolerant equality and hashing.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectHelper {
    private ObjectHelper() {
    }
    public static boolean equal(@MaybeNull Object a, @MaybeNull Object b) {
        // True for the same reference, two nulls included; otherwise the non-null first object's
        // equals decides.
        return a == b || (a != null && a.equals(b));
    }
    public static int hash(@MaybeNull Object... values) {
        return Arrays.hashCode(values);
    }
}
