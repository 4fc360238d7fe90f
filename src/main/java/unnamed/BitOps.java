package unnamed;

/**
 * Thin wrappers over Integer's bit methods, operating on 32-bit ints.
 */
public class BitOps {
    public static final int BYTES = 4;
    public static final int SIZE = 32;

    /**
     * Boxes a bit value into an Integer.
     */
    public static Integer boxInt(int i) {
        // Autoboxing goes through Integer.valueOf, which reuses cached instances for -128 to 127.
        return i;
    }

    /**
     * Rotates a bit value right by a given number of bits.
     */
    public static int rotateRight(int value, int bit) {
        // Only the low five bits of the distance count, so rotateRight(x, 33) == rotateRight(x,
        // 1). A negative distance rotates the other way.
        return Integer.rotateRight(value, bit);
    }

    /**
     * Rotates a bit value left by a given number of bits.
     */
    public static int rotateLeft(int value, int bit) {
        return Integer.rotateLeft(value, bit);
    }

    /**
     * Reverses the byte order of a given bit value.
     */
    public static int reverseBytes(int value) {
        return Integer.reverseBytes(value);
    }

    /**
     * Reverses the order of bits for a given bit value.
     */
    public static int reverseBits(int value) {
        return Integer.reverse(value);
    }

    /**
     * Returns the number of trailing zeros in a given bit value.
     */
    public static int trailingZeros(int value) {
        // An input of 0 returns 32, and leadingZeros behaves the same way.
        return Integer.numberOfTrailingZeros(value);
    }

    /**
     * Returns the number of leading zeros in a given bit value.
     */
    public static int leadingZeros(int value) {
        return Integer.numberOfLeadingZeros(value);
    }

    /**
     * Returns the least set bit value from a given bit value.
     */
    public static int lowestOneBit(int value) {
        // For example, 12 (binary 1100) gives 4. An input of 0 gives 0.
        return Integer.lowestOneBit(value);
    }

    /**
     * Returns only the most significant bit value from a given bit
     * value.
     */
    public static int highestOneBit(int value) {
        // For example, 12 gives 8. An input of 0 gives 0.
        return Integer.highestOneBit(value);
    }

    /**
     * Returns the number of bits set in a given bit value.
     */
    public static int bitCount(int value) {
        return Integer.bitCount(value);
    }
}
