/*
 * Defines a Koblitz binary-field curve whose elements are BinaryFieldElement values held as four
 * 64-bit words. The constructor fixes the curve parameters, the cofactor 4, the hex-decoded
 * constant stored in prime and coordinate system 6, and it builds the point at infinity. Points
 * are made through createPoint or createPointWithZs, and scalar multiplication defaults to
 * KoblitzMultiplier. createLookupTable packs point coordinates into one flat long array, and its
 * table reads them back either by scanning every entry or by direct indexing.
 */
package unnamed;

import java.math.BigInteger;

public class FieldCurve extends EllipticCurve.BinaryCurve
{
    private static final int DEFAULT_INDEX = 6;
    private static final FieldElement[] basePoints;
    protected BinaryCurvePoint pointAtInfinity;
    
    @Override
    public CurvePoint getInfinity() {
        return this.pointAtInfinity;
    }
    
    @Override
    public FieldElement fromBigInteger(final BigInteger value) {
        return new BinaryFieldElement(value);
    }
    
    @Override
    protected CurvePoint createPointWithZs(final FieldElement x, final FieldElement y, final FieldElement[] zs) {
        return new BinaryCurvePoint(this, x, y, zs);
    }
    
    @Override
    protected CurvePoint createPoint(final FieldElement x, final FieldElement y) {
        return new BinaryCurvePoint(this, x, y);
    }
    
    @Override
    protected PointMultiplier createDefaultMultiplier() {
        return new KoblitzMultiplier();
    }
    
    @Override
    public PointLookupTable createLookupTable(final CurvePoint[] points, final int offset, final int count) {
        // Each point takes 8 longs, with x in words 0-3 and y in words 4-7, so count points fill
        // count*8 slots, taken from points[offset] to points[offset+count-1].
        final long[] table = new long[count * 8];
        int position = 0;
        for (int i = 0; i < count; ++i) {
            final CurvePoint point = points[offset + i];
            Words256.copy(((BinaryFieldElement)point.getRawX()).words, 0, table, position);
            Words256.copy(((BinaryFieldElement)point.getRawY()).words, 0, table, position + 4);
            position += 8;
        }
        return new AbstractPointLookupTable() {
            @Override
            public CurvePoint lookup(final int index) {
                final long[] x = Words256.create();
                final long[] y = Words256.create();
                int entry = 0;
                for (int i = 0; i < count; ++i) {
                    // All ones only for the requested index, so every entry is read the same way
                    final long mask = ((i ^ index) - 1 >> 31);
                    for (int j = 0; j < 4; ++j) {
                        // XOR into the zeroed arrays leaves only the selected entry's words,
                        // because every other entry is masked to zero; an index at or above count
                        // leaves x and y all zero.
                        x[j] ^= (table[entry + j] & mask);
                        y[j] ^= (table[entry + 4 + j] & mask);
                    }
                    entry += 8;
                }
                return this.toPoint(x, y);
            }
            
            @Override
            public CurvePoint lookupVar(final int index) {
                final long[] x = Words256.create();
                final long[] y = Words256.create();
                // Only the requested entry is read, so which memory is touched depends on index;
                // an index outside 0..count-1 runs past the table and throws.
                final int start = index * 8;
                for (int i = 0; i < 4; ++i) {
                    x[i] = table[start + i];
                    y[i] = table[4 + start + i];
                }
                return this.toPoint(x, y);
            }
            
            @Override
            public int getSize() {
                return count;
            }
            
            private CurvePoint toPoint(final long[] x, final long[] y) {
                // Every rebuilt point gets the shared basePoints array, which holds a single
                // element built from CurveConstants.ONE, as its z coordinates.
                return FieldCurve.this.createPointWithZs(new BinaryFieldElement(x), new BinaryFieldElement(y), FieldCurve.basePoints);
            }
        };
    }
    
    @Override
    protected EllipticCurve createCopy() {
        return new FieldCurve();
    }
    
    public FieldCurve() {
        super(239, 158, 0, 0);
        // The point at infinity has null x and y.
        this.pointAtInfinity = new BinaryCurvePoint(this, null, null);
        this.zero = this.fromBigInteger(BigInteger.valueOf(0L));
        this.one = this.fromBigInteger(BigInteger.valueOf(1L));
        this.prime = new BigInteger(1, HexCodec.decode("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        this.cofactor = BigInteger.valueOf(4L);
        this.dimension = 6;
    }
    
    @Override
    public int getFieldSize() {
        return 239;
    }
    
    public boolean isSpecialCase() {
        return true;
    }
    
    public int getSpecialIndex() {
        return 0;
    }
    
    @Override
    public boolean supportsCoordinates(final int coordinateSystem) {
        return coordinateSystem == 6;
    }
    
    public int getFieldBits() {
        return 239;
    }
    
    public int getCofactor() {
        return 0;
    }
    
    @Override
    public boolean isKoblitz() {
        return true;
    }
    
    public int getBitLength() {
        return 158;
    }
    
    static {
        basePoints = new FieldElement[] { new BinaryFieldElement(CurveConstants.ONE) };
    }
}
