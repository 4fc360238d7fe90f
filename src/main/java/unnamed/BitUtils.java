package unnamed;

/**
 * Class {@code BitUtils} is a utility containing simplified methods
 * for bit manipulation of integers and longs.
 */
public abstract class BitUtils {

    /**
     * Swaps the bits of {@code target} selected by {@code mask}
     * with the bits {@code offset} positions above them.
     *
     * @param target the value to be modified
     * @param mask the bitmask that defines positions to be transposed
     * @param offset the distance between swapped bits
     *
     * @return {@code target} with transposed bits
     */
    public static int transposeBits(final int target, final int mask, final int offset) {
        // Delta swap: guide has bit i set where bit i and bit i+offset differ, and flipping both
        // bits of such a pair swaps them. Mask bits must not overlap mask << offset. Example:
        // target 0b01, mask 0b01, offset 1 gives 0b10.
        final int guide = (target >>> offset) ^ target;
        final int bits = (mask & guide);
        return target ^ (bits ^ (bits << offset));
    }

    /**
     * Swaps the bits of {@code target} selected by {@code mask}
     * with the bits {@code offset} positions above them.
     *
     * @param target the value to be modified
     * @param mask the bitmask that defines positions to be transposed
     * @param offset the distance between swapped bits
     *
     * @return {@code target} with transposed bits
     */
    public static long transposeBits(final long target, final long mask, final int offset) {
        // Java uses only the low six bits of offset here, and only the low five in the int
        // version.
        final long guide = (target >>> offset) ^ target;
        final long bits = (mask & guide);
        return target ^ (bits ^ (bits << offset));
    }

    /**
     * Combines the bits of {@code target} selected by {@code mask}, shifted
     * left by {@code shift}, with the bits of {@code target} shifted right
     * by {@code shift} and selected by {@code mask}.
     *
     * @param target the target value
     * @param mask the mask pattern
     * @param shift the shift offset
     *
     * @return the combined bit patterns
     */
    public static int mixBits(final int target, final int mask, final int shift) {
        // Bits outside mask and mask << shift are dropped, unlike transposeBits, which keeps them.
        // Example: target 0x1AB, mask 0x0F, shift 4 gives 0xBA, and the 0x100 bit is lost.
        return ((target & mask) << shift) | (((target >>> shift) & mask));
    }

    /**
     * Combines the bits of {@code target} selected by {@code mask}, shifted
     * left by {@code shift}, with the bits of {@code target} shifted right
     * by {@code shift} and selected by {@code mask}.
     *
     * @param target the target value
     * @param mask the mask pattern
     * @param shift the shift offset
     *
     * @return the combined bit patterns
     */
    public static long mixBits(final long target, final long mask, final int shift) {
        return ((target & mask) << shift) | (((target >>> shift) & mask));
    }

}
