/*
 * Modular arithmetic on 256-bit numbers held as eight little-endian 32-bit words in int arrays,
 * updated in place. Each routine runs eight rounds that fold a multiple of the modulus into the
 * running value and shift it down one word. It then calls IntArrayMath to subtract the modulus
 * once when the value is not below it. reduce and montgomeryMultiply take a per-modulus word
 * constant n0, and inverse computes inverses modulo 2^32.
 */
package unnamed;

/**
 * Arithmetic on 256-bit numbers stored as eight little-endian 32-bit words.
 */
public abstract class MontgomeryMath {
    private static final long mask = 4294967295L;

    public static void square(int[] value, int[] modulus) {
        for (int round = 0; round < 8; round++) {
            // Masking with 0xFFFFFFFFL reads each int word as unsigned, so a product of two words
            // fits in a long without sign errors.
            long factor = value[0] & 0xFFFFFFFFL;
            long carry = factor;

            for (int limb = 1; limb < 8; ++limb) {
                long sum = carry + ((modulus[limb] & 0xFFFFFFFFL) * factor + (value[limb] & 0xFFFFFFFFL));
                value[limb - 1] = (int) sum;
                carry = sum >>> 32;
            }

            value[7] = (int) carry;
        }

        if (IntArrayMath.isGreaterOrEqual(value, modulus)) {
            IntArrayMath.subtractModulus(value, modulus, value);
        }

    }

    public static void reduce(int[] value, int[] modulus, int n0) {
        for (int round = 0; round < 8; ++round) {
            int low = value[0];
            // If n0 is the negated inverse of modulus[0] mod 2^32, low + modulus[0]*factor is a
            // multiple of 2^32, so the low word cancels and only its carry moves on.
            long factor = low * n0 & 0xFFFFFFFFL;
            long carry = (modulus[0] & 0xFFFFFFFFL) * factor + (low & 0xFFFFFFFFL) >>> 32;

            for (int limb = 1; limb < 8; ++limb) {
                long sum = carry + ((modulus[limb] & 0xFFFFFFFFL) * factor + (value[limb] & 0xFFFFFFFFL));
                value[limb - 1] = (int) sum;
                carry = sum >>> 32;
            }

            value[7] = (int) carry;
        }

        if (IntArrayMath.isGreaterOrEqual(value, modulus)) {
            IntArrayMath.subtractModulus(value, modulus, value);
        }

    }

    /**
     * Both multiply routines add into result's existing words, so result must be initialized first
     * and must not be the same array as left or right, which are still read after result words are
     * overwritten.
     */
    public static void multiply(int[] left, int[] right, int[] result, int[] modulus) {
        long rightLow = right[0] & 0xFFFFFFFFL;
        int overflow = 0;

        for (int i = 0; i < 8; ++i) {
            long leftWord = left[i] & 0xFFFFFFFFL;
            long product = leftWord * rightLow + (result[0] & 0xFFFFFFFFL);
            long factor = product & 0xFFFFFFFFL;
            long carry = (product >>> 32) + factor;

            for (int limb = 1; limb < 8; ++limb) {
                long partial = (right[limb] & 0xFFFFFFFFL) * leftWord;
                long reduction = (modulus[limb] & 0xFFFFFFFFL) * factor;
                long sum = carry + ((partial & 0xFFFFFFFFL) + (reduction & 0xFFFFFFFFL) + (result[limb] & 0xFFFFFFFFL));
                result[limb - 1] = (int) sum;
                carry = (sum >>> 32) + (partial >>> 32) + (reduction >>> 32);
            }

            long top = carry + (overflow & 0xFFFFFFFFL);
            result[7] = (int) top;
            overflow = (int) (top >>> 32);
        }

        if (overflow != 0 || IntArrayMath.isGreaterOrEqual(result, modulus)) {
            IntArrayMath.subtractModulus(result, modulus, result);
        }

    }

    public static void montgomeryMultiply(int[] left, int[] right, int[] result, int[] modulus, int n0) {
        long rightLow = right[0] & 0xFFFFFFFFL;
        int overflow = 0;

        for (int i = 0; i < 8; ++i) {
            long resultLow = result[0];
            long leftWord = left[i] & 0xFFFFFFFFL;
            long product = leftWord * rightLow;
            long low = (product & 0xFFFFFFFFL) + (resultLow & 0xFFFFFFFFL);
            long factor = (int) low * n0 & 0xFFFFFFFFL;
            long reductionLow = (modulus[0] & 0xFFFFFFFFL) * factor;
            long carry = (low + (reductionLow & 0xFFFFFFFFL) >>> 32) + (product >>> 32) + (reductionLow >>> 32);

            for (int limb = 1; limb < 8; ++limb) {
                long partial = (right[limb] & 0xFFFFFFFFL) * leftWord;
                long reduction = (modulus[limb] & 0xFFFFFFFFL) * factor;
                // Low and high halves of the two products are added separately, keeping each sum
                // far below 2^64.
                long sum = carry + ((partial & 0xFFFFFFFFL) + (reduction & 0xFFFFFFFFL) + (result[limb] & 0xFFFFFFFFL));
                result[limb - 1] = (int) sum;
                carry = (sum >>> 32) + (partial >>> 32) + (reduction >>> 32);
            }

            long top = carry + (overflow & 0xFFFFFFFFL);
            result[7] = (int) top;
            // overflow keeps the bit above the eighth word; if it is set, the value is at least
            // 2^256 and the modulus is subtracted even when the stored words compare smaller.
            overflow = (int) (top >>> 32);
        }

        if (overflow != 0 || IntArrayMath.isGreaterOrEqual(result, modulus)) {
            IntArrayMath.subtractModulus(result, modulus, result);
        }

    }

    // Newton iteration for the inverse of an odd value modulo 2^32
    public static int inverse(int val) {
        // For odd val, val*val is 1 mod 8, so this first step gives 6 correct bits and each later
        // step doubles that to 12, 24 and 48. Example: val=3 gives -21, and 3*-21=-63, which is 1
        // mod 64.
        int t1 = (2 - val * val) * val;
        t1 *= 2 - val * t1;
        t1 *= 2 - val * t1;
        return t1 * (2 - val * t1);
    }
}
