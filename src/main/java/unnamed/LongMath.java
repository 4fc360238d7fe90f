package unnamed;

import java.math.BigInteger;

final class LongMath {
    static final int NANOS_MAX = 999999999;
    static final long SECONDS_PER_10000_YEARS = 315576000000L;
    static final long MILLIS_PER_SECOND = 1000;
    static final long NANOS_PER_SECOND = 1000000000;
    static final long NANOS_PER_MILLI = 1000000;
    private static final BigInteger maxLong = BigInteger.valueOf(Long.MAX_VALUE);
    private static final BigInteger minLong = BigInteger.valueOf(Long.MIN_VALUE);

    private LongMath() {}

    /**
     * Returns {@code x + y} unless the result overflows the {@code long} type.
     *
     * @throws ArithmeticException if {@code x + y} overflows in the signed {@code long} domain
     */
    static long checkedAdd(long x, long y) {
        // The sum is computed in BigInteger so overflow is caught before the plain long add below,
        // which would wrap silently. For example, Long.MAX_VALUE + 1 throws.
        BigInteger sum = BigInteger.valueOf(x).add(BigInteger.valueOf(y));
        if (sum.compareTo(maxLong) > 0 || sum.compareTo(minLong) < 0) {
            throw new ArithmeticException("Long sum overflow: x=" + x + ", y=" + y);
        }
        return x + y;
    }

    /**
     * Returns only -1, 0 or 1, the same ordering as Long.compare.
     */
    static int compareLong(long x, long y) {
        if (x < y) {
            return -1;
        }
        if (x == y) {
            return 0;
        }
        return 1;
    }
}
