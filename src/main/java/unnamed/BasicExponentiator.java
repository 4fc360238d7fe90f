/*
 * Raises the stored value x to a non-negative power by binary square-and-multiply, and writes the
 * result as bytes; init must run before exponentiate.
 */
package unnamed;

public class BasicExponentiator implements Exponentiator {
    private long[] x;

    @Override
    public void init(byte[] bArr) {
        this.x = BlockMath.fromBytes(bArr);
    }

    @Override
    public void exponentiate(long j, byte[] bArr) {
        long[] result = BlockMath.one();
        // Any j of zero or below skips the loop and yields one. For j = 5 (binary 101), result
        // gains x, then x^4, giving x^5.
        if (j > 0) {
            long[] power = new long[2];
            BlockMath.copy(this.x, power);
            do {
                if ((j & 1) != 0) {
                    BlockMath.multiply(result, power);
                }
                BlockMath.square(power, power);
                j >>>= 1;
            } while (j > 0);
        }
        BlockMath.toBytes(result, bArr);
    }
}
