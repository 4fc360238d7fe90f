/*
 * Supplies random BigIntegers below a bound set by init(max, random), which must be called before
 * next(). The seeded init variant is refused with IllegalStateException, and isDeterministic
 * always reports false.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class BoundedRandom implements RandomSource {

    private static final BigInteger ZERO = BigInteger.valueOf(0);

    private SecureRandom random;
    private BigInteger max;

    // Draws random values until one lies in [1, max).
    @Override
    public BigInteger next() {
        // For max = 10 the bit length is 4, so any draw of zero or of 10 and above is rejected and
        // drawn again.
        final int length = max.bitLength();
        BigInteger r;

        do {
            r = RandomNumbers.randomBits(length, random);
        } while (r.equals(ZERO) || r.compareTo(max) >= 0);

        return r;
    }

    @Override
    public void init(BigInteger max, SecureRandom random) {
        this.max = max;
        this.random = random;
    }

    @Override
    public void init(BigInteger p, BigInteger q, byte[] seed) {
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    public boolean isDeterministic() {
        return false;
    }
}
