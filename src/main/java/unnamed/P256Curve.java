/*
 * Defines a prime-field curve with fixed coefficients, a group order and cofactor 1, and creates
 * points and field elements of the P256 point and field types. Its lookup tables pack the x and y
 * limbs of a run of points into one int array. They rebuild a point with Z set to one, either by a
 * constant-time scan of every entry or by direct indexing.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The NIST P-256 (secp256r1) curve over its prime field.
 */
public class P256Curve extends Curve.PrimeCurve {
    
    private static final int DIMENSION = 2;
    
    /** 
     * The point at infinity, the neutral element of the group of this curve.
     */
    protected P256Point infinity;
    
    /**
     * Holds the field modulus Q, not the group order; it goes to the superclass constructor and
     * backs both getQ and getFieldSize.
     */
    public static final BigInteger ORDER = P256FieldElement.Q;
    
    /**
     * Z coordinates used for points taken from the lookup table.
     */
    private static final FieldElement[] 
            INFINITY_ARRAY = new FieldElement[] {new P256FieldElement(CurveConstants.ONE)}; 
    
    public P256Curve() {
        super(ORDER);
        this.infinity = new P256Point(this, null, null);
        a = fromBigInteger(new BigInteger(1,
                HexCodec.decode("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFC")));
        b = fromBigInteger(new BigInteger(1,
                HexCodec.decode("5AC635D8AA3A93E7B3EBBD55769886BC651D06B0CC53B0F63BCE3C3E27D2604B")));
        groupOrder = new BigInteger(1,
                HexCodec.decode("FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551"));
        cofactor = BigInteger.valueOf(1L);
        // This is the only value for which supportsCoordinateSystem returns true.
        coordinateSystem = DIMENSION;
    }
    
    @Override
    protected CurvePoint
    createRawPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new P256Point(this, x, y, zs);
    }
    
    @Override
    protected CurvePoint
    createRawPoint(FieldElement x, FieldElement y) {
        return new P256Point(this, x, y);
    }
    
    @Override 
    public CurvePoint 
    getInfinity() {
        return this.infinity;
    }

    @Override 
    public int 
    getFieldSize() {
        // Bit length of the field modulus Q, not of the group order.
        return ORDER.bitLength();
    }
    
    @Override
    public FieldElement 
    fromBigInteger(BigInteger x) {
        return new P256FieldElement(x);
    }
    
    public BigInteger 
    getQ() {
        return ORDER;
    }

    @Override 
    public FieldElement 
    randomMultiplierElement(SecureRandom r) {
        int[] x = Int256Ops.create();
        P256Field.randomMultiplier(r, x);
        return new P256FieldElement(x);
    }

    @Override 
    public FieldElement 
    randomElement(SecureRandom r) {
        int[] x = Int256Ops.create();
        P256Field.random(r, x);
        return new P256FieldElement(x);
    }

    @Override 
    public PointLookupTable 
    createLookupTable(CurvePoint[] points, final int off, final int len) {
        // Each entry holds the 8 limbs of x followed by the 8 limbs of y
        final int[] table = new int[len * 2 * 8];
        {
            // Entry i starts at 16*i, with x limbs at 16*i to 16*i+7 and y limbs at 16*i+8 to
            // 16*i+15; for len 4 the table has 64 ints.
            int j = 0;
            for (int i = 0; i < len; ++i) {
                CurvePoint p = points[off + i];
                Int256Ops.copy(((P256FieldElement)p.getRawX()).limbs, 0,
                                                             table, j);
                Int256Ops.copy(((P256FieldElement)p.getRawY()).limbs, 0,
                                                             table, j + 8);
                j += 16;
            }
        }

        return new AbstractPointLookupTable() {
            @Override
            public int getSize() {
                return len;
            }
            
            // Constant-time selection: every entry is read, only the matching one is kept
            @Override
            public CurvePoint lookup(int n) {
                int[] x = Int256Ops.create();
                int[] y = Int256Ops.create();
                for (int i = 0, j = 0; i < len; ++i) {
                    
                    // When i equals n, i^n is 0 and 0-1 = -1 shifts to all ones, so the entry is
                    // kept; otherwise i^n is positive for non-negative n and the shift gives 0.
                    // Example: n=3, i=2 gives 1-1=0, so the entry is dropped.
                    int MASK = ((i ^ n) - 1) >> 31;
                    
                    for (int k = 0; k < 8; ++k) {
                        // x and y start at zero, so XOR with the one unmasked entry copies it
                        // exactly; if n matches no index, both stay zero.
                        x[k] ^= table[j + k] & MASK;
                        y[k] ^= table[j + 8 + k] & MASK;
                    }
                    j += 16;
                }
                return createPoint(x, y);
            }
            
            @Override
            public CurvePoint lookupVar(int n) {
                int[] x = Int256Ops.create();
                int[] y = Int256Ops.create();
                int off = n * 16;
                for (int i = 0; i < 8; ++i) {
                    x[i] = table[off + i];
                    y[i] = table[off + 8 + i];
                }
                return createPoint(x, y);
            }
            
            private CurvePoint createPoint(int[] x, int[] y) {
                // Each rebuilt point gets the shared INFINITY_ARRAY, whose single Z element is
                // one, so the stored coordinates are used as affine values.
                return P256Curve.this.createRawPointWithZs(new P256FieldElement(x), new P256FieldElement(y), INFINITY_ARRAY);
            }
        };
    }

    @Override 
    public boolean 
    supportsCoordinateSystem(int dimension) {
        return dimension == DIMENSION;
    }
    
    @Override 
    protected Curve 
    cloneCurve() {
        // Builds a fresh instance by rerunning the constructor instead of copying state from this
        // one.
        return new P256Curve();
    }
    
}
