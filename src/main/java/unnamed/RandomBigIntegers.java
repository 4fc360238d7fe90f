/*
 * Picks a random BigInteger between two inclusive bounds by drawing values and rejecting those
 * outside the range.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class RandomBigIntegers {
    private static final BigInteger ZERO = BigInteger.valueOf(0L);

    /**
     * Returns a random value between n and max, both inclusive.
     */
    public static BigInteger createRandomInRange(BigInteger n, BigInteger max, SecureRandom random) {
        // compareTo yields -1, 0 or 1, so only n < max falls through.
        switch (n.compareTo(max)) {
            case 0:
                return n;
            case 1:
                throw new IllegalArgumentException("'min' may not be greater than 'max'");
        }

        // For n = 200, max = 255 it samples [0, 55] and adds 200, avoiding most rejections.
        if (n.bitLength() > max.bitLength() / 2)
            return createRandomInRange(ZERO, max.subtract(n), random).add(n);

        for (int i = 0; i < 1000; ++i) {
            BigInteger r = new BigInteger(max.bitLength(), random);
            if (r.compareTo(n) >= 0 && r.compareTo(max) <= 0)
                return r;
        }

        // After 1000 misses, returns n plus a value below 2^(bitLength(max - n) - 1).
        return new BigInteger(max.subtract(n).bitLength() - 1, random).add(n);
    }
}
