/*
 * Static helpers that forward each bit operation on a long to the matching java.lang.Long method,
 * plus bit-width constants for a long and a byte.
 */
package unnamed;

public class LongBits {
    /**
     * Only autoboxes the primitive into a Long; no bit work is done.
     */
    public static Long box(final long value) {
        return value;
    }

    /**
     * As with Long, only the low six bits of distance count, so rotating by 64 returns the value
     * unchanged.
     */
    public static long rotateRight(final long value, final int distance) {
        return Long.rotateRight(value, distance);
    }

    public static long rotateLeft(final long value, final int distance) {
        return Long.rotateLeft(value, distance);
    }

    public static long reverseBytes(final long value) {
        return Long.reverseBytes(value);
    }

    public static long reverse(final long value) {
        return Long.reverse(value);
    }

    /**
     * Gives 64 for zero; for example, 8 (binary 1000) gives 3.
     */
    public static int numberOfTrailingZeros(final long value) {
        return Long.numberOfTrailingZeros(value);
    }

    public static int numberOfLeadingZeros(final long value) {
        return Long.numberOfLeadingZeros(value);
    }

    /**
     * Keeps only the lowest set bit; for example, 12 (binary 1100) gives 4, and zero gives zero.
     */
    public static long lowestOneBit(final long value) {
        return Long.lowestOneBit(value);
    }

    public static long highestOneBit(final long value) {
        return Long.highestOneBit(value);
    }

    public static final int LONG_BITS = 64;
    public static final int BYTE_BITS = 8;
}
