/*
 * Represents a binary-field elliptic curve whose 163-bit field elements are held by NumberWrapper
 * as arrays of 64-bit words. It provides the point at infinity, wraps BigIntegers as field
 * elements and builds raw points, with or without extra coordinate elements. createPointTable
 * packs the x and y words of a run of points into one flat long array. It returns a table that
 * rebuilds points from those words, either with a scan of every entry or by direct index.
 */
package unnamed;

import java.math.BigInteger;

public class BinaryCurve163 extends EllipticCurve.AbstractBinary {
    private static final int POINT_STRIDE = 6;
    private static final FieldElement[] DEFAULT_COEFFS = new FieldElement[]{new NumberWrapper(CurveConstants.DEFAULT_COEFF)};
    protected ECPointImpl infinity = new ECPointImpl(this, null, null);

    @Override
    public ECPoint getInfinity() {
        return this.infinity;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger b) {
        return new NumberWrapper(b);
    }

    @Override
    protected ECPoint createRawPoint(FieldElement fe1, FieldElement fe2, FieldElement[] fieldElements) {
        return new ECPointImpl(this, fe1, fe2, fieldElements);
    }

    @Override
    protected ECPoint createRawPoint(FieldElement fe1, FieldElement fe2) {
        return new ECPointImpl(this, fe1, fe2);
    }

    @Override
    protected FieldFactory createFieldFactory() {
        return new FieldFactoryImpl();
    }

    @Override
    public PointTable createPointTable(ECPoint[] points, int offset, final int count) {
        // Each point takes POINT_STRIDE longs: three x words, then three y words. With count 4 the
        // table holds 24 longs, and entry 2 starts at offset 12 (x at 12..14, y at 15..17).
        final long[] table = new long[count * POINT_STRIDE];
        int pos = 0;
        for (int i = 0; i < count; ++i) {
            ECPoint p = points[offset + i];
            // The casts require every coordinate to be a NumberWrapper; any other FieldElement
            // type throws ClassCastException. Points are read from offset through offset + count -
            // 1 of the array.
            NatUtil.copy(((NumberWrapper) p.getX()).values, 0, table, pos);
            NatUtil.copy(((NumberWrapper) p.getY()).values, 0, table, pos + 3);
            pos += POINT_STRIDE;
        }
        return new AbstractPointTable() {
            // Scans every entry and masks in the requested one, so timing does not depend on the index
            @Override
            public ECPoint lookupConstantTime(int index) {
                long[] x = NatUtil.create();
                long[] y = NatUtil.create();
                int pos = 0;
                for (int i = 0; i < count; ++i) {
                    // MASK is all ones only when i equals index. For i == index, (0 - 1) >> 31 is
                    // -1, which widens to 64 one-bits. For i = 2 and index = 3, 2 ^ 3 = 1 and 1 -
                    // 1 = 0, so the mask is 0. If index matches no entry, nothing is XORed in and
                    // x and y stay as NatUtil.create returned them.
                    long MASK = ((i ^ index) - 1) >> 31;
                    for (int j = 0; j < 3; ++j) {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + 3 + j] & MASK;
                    }
                    pos += POINT_STRIDE;
                }
                return createPoint(x, y);
            }

            @Override
            public ECPoint lookup(int index) {
                long[] x = NatUtil.create();
                long[] y = NatUtil.create();
                // Unlike lookupConstantTime, the memory read here depends on index. An index
                // outside 0..count-1 runs past the table and throws
                // ArrayIndexOutOfBoundsException.
                int p = index * POINT_STRIDE;
                for (int i = 0; i < 3; i++) {
                    x[i] = table[p + i];
                    y[i] = table[p + 3 + i];
                }
                return createPoint(x, y);
            }

            @Override
            public int getSize() {
                return count;
            }

            private ECPoint createPoint(long[] x, long[] y) {
                // Each point rebuilt from the table gets the shared DEFAULT_COEFFS array as its
                // extra field elements.
                return BinaryCurve163.this.createRawPoint(new NumberWrapper(x), new NumberWrapper(y), DEFAULT_COEFFS);
            }
        };
    }

    @Override
    protected EllipticCurve cloneCurve() {
        return new BinaryCurve163();
    }

    public BinaryCurve163() {
        super(163, 3, 6, 7);
        this.one = fromBigInteger(BigInteger.valueOf(1));
        this.oneRef = one;
        this.polynomial = new BigInteger(1, HexCodec.decode(
                "04000000000000000000020108A2E0CC0D99F8A5EF"));
        this.two = BigInteger.valueOf(2);
        // kValue holds the same 6 that getKValue returns.
        kValue = 6;
    }

    @Override
    public int getFieldSize() {
        return 163;
    }

    public int getKValue() {
        return 6;
    }

    public int getDimension() {
        return 163;
    }

    public boolean hasPrecomputed() {
        return false;
    }

    public int getCofactorBits() {
        return 7;
    }

    @Override
    public boolean isValidDegree(int i) {
        return i == 6;
    }

    public int getMiddleTerm() {
        return 3;
    }

    @Override
    public boolean isKoblitz() {
        return true;
    }
}
