/*
 * Defines a prime-field curve with a = 0, b = 5 and cofactor 1 over FieldElement224 values, and
 * makes its points, random field elements and constant-time point lookup tables. Points are
 * Point224 instances tied to this curve, and the only coordinate system it accepts is 2. A lookup
 * table packs the affine x and y words of a run of points into one int array. Reading it back
 * rebuilds a point whose z coordinates are the shared constant ONE_ZS.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Curve224 extends EllipticCurve.AbstractPrime {
    private static final int DEFAULT_COORDS = 2;
    public static final BigInteger Q = FieldElement224.Q;
    /**
     * A single z of one, shared by every point rebuilt from a lookup table, so those points are
     * treated as affine.
     */
    private static final FieldElement[] ONE_ZS = {new FieldElement224(BigNumbers.ONE)};
    /**
     * Point at infinity, built with null x and y; getInfinity returns this same object each time.
     */
    protected Point224 infinity = new Point224(this, null, null);

    @Override
    public FieldElement randomFieldElement(SecureRandom secureRandom) {
        int[] words = Ints224.create();
        Field224.random(secureRandom, words);
        return new FieldElement224(words);
    }

    @Override
    public FieldElement randomNonZeroFieldElement(SecureRandom secureRandom) {
        int[] words = Ints224.create();
        Field224.randomNonZero(secureRandom, words);
        return new FieldElement224(words);
    }

    public BigInteger getQ() {
        return Q;
    }

    @Override
    public CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public int getFieldSize() {
        // The field size is taken from the bit length of Q, not from a stored constant.
        return Q.bitLength();
    }

    @Override
    public FieldElement fromBigInteger(BigInteger bigInteger) {
        return new FieldElement224(bigInteger);
    }

    @Override
    protected CurvePoint createPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new Point224(this, x, y, zs);
    }

    @Override
    protected CurvePoint createPoint(FieldElement x, FieldElement y) {
        return new Point224(this, x, y);
    }

    @Override
    public LookupTable createLookupTable(final CurvePoint[] points, int off, final int len) {
        // Each entry holds 7 words of x followed by 7 words of y
        final int[] table = new int[(len * 14)];
        // Entry i starts at offset 14 * i: x at pos, y at pos + 7.
        int pos = 0;
        for (int i = 0; i < len; i++) {
            CurvePoint point = points[off + i];
            Ints224.copy(((FieldElement224) point.getRawX()).words, 0, table, pos);
            Ints224.copy(((FieldElement224) point.getRawY()).words, 0, table, pos + 7);
            pos += 14;
        }
        return new AbstractLookupTable() {
            @Override
            public int getSize() {
                return len;
            }

            // Reads every entry whatever the index, so the memory access pattern does not depend
            // on which point is requested.
            @Override
            public CurvePoint lookup(int index) {
                int[] x = Ints224.create();
                int[] y = Ints224.create();
                int pos = 0;
                for (int i = 0; i < len; i++) {
                    // all ones when i == index, otherwise zero
                    int mask = ((i ^ index) - 1) >> 31;
                    for (int j = 0; j < 7; j++) {
                        // XOR into zeroed words keeps only the masked entry's value, because every
                        // other entry contributes zero.
                        x[j] = x[j] ^ (table[pos + j] & mask);
                        y[j] = y[j] ^ (mask & table[pos + 7 + j]);
                    }
                    pos += 14;
                }
                return toPoint(x, y);
            }

            @Override
            public CurvePoint lookupVar(int index) {
                int[] x = Ints224.create();
                int[] y = Ints224.create();
                int pos = 0;
                for (int i = 0; i < len; i++) {
                    // all ones when i == index, otherwise zero
                    int mask = ((i ^ index) - 1) >> 31;
                    for (int j = 0; j < 7; j++) {
                        x[j] = x[j] ^ (table[pos + j] & mask);
                        y[j] = y[j] ^ (mask & table[pos + 7 + j]);
                    }
                    pos += 14;
                }
                return toPoint(x, y);
            }

            private CurvePoint toPoint(int[] x, int[] y) {
                // The rebuilt point gets the shared ONE_ZS array as its z values instead of a new
                // array.
                return Curve224.this.createPointWithZs(new FieldElement224(x), new FieldElement224(y), Curve224.ONE_ZS);
            }
        };
    }

    @Override
    protected EllipticCurve cloneCurve() {
        // Returns a new instance, which runs the constructor again and so rebuilds a, b, order and
        // cofactor.
        return new Curve224();
    }

    public Curve224() {
        super(Q);
        this.a = fromBigInteger(BigNumbers.ZERO);
        this.b = fromBigInteger(BigInteger.valueOf(5));
        this.order = new BigInteger(1, HexStrings.decode("010000000000000000000000000001DCE8D2EC6184CAF0A971769FB1F7"));
        this.cofactor = BigInteger.valueOf(1);
        // Coordinate system 2 is the only value supportsCoordinateSystem accepts.
        this.coord = 2;
    }

    @Override
    public boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }
}
