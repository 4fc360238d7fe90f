package unnamed;

import java.math.BigInteger;

/**
 * Utility methods for estimating security strengths for various key sizes.
 */
public class NorviTixDialogFragment {

    private static final int MAX_TARGET_STRENGTH = 256;

    /**
     * Returns half of the size reported by the given value, rounded up and capped at 256.
     */
    public static int getCappedHalf(final setDesiredBarcodeFormats privateKey) {
        // (n + 1) / 2 rounds up. For example, 255 gives 128, and 600 gives 300, which is capped to
        // 256.
        final int size = (privateKey.containerColor_0d7_KjUmaterial3_release_2() + 1) / 2;
        return size > MAX_TARGET_STRENGTH ? MAX_TARGET_STRENGTH : size;
    }

    /**
     * Gets an approximation of the security strength for the bit length of the given modulus.
     */
    public static int getStrength(final BigInteger N) {
        return getStrengthForBits(N.bitLength());
    }

    public static int getStrengthForBits(final int bitLength) {
        // Below 1024 bits gives 20, 1024 gives 80, 2048 gives 112, 3072 gives 128, 7680 gives 192,
        // and 15360 or more gives 256.
        if (bitLength >= 2048) {
            return (bitLength >= 3072)
                    ? ((bitLength >= 7680) ? ((bitLength >= 15360) ? 256 : 192) : 128)
                    : 112;
        } else {
            return (bitLength >= 1024) ? 80 : 20;
        }
    }

}
