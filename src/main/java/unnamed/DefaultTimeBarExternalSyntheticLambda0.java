/*
 * Defines a prime-field elliptic curve over Fp224Element values, with parameters a, b, order and
 * cofactor set in the constructor. The curve builds its points as Fp224Point, supports only
 * coordinate system 2, and makes random field elements through Fp224Field. Its lookup table stores
 * the x and y coordinates of many points in one flat int array. The table offers both a masked
 * read that touches every entry and a direct read by index.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DefaultTimeBarExternalSyntheticLambda0 extends Curve.PrimeCurve {
    private static final int DEFAULT_COORDINATES = 2;
    public static final BigInteger MODULUS = Fp224Element.MODULUS;
    /**
     * Shared z coordinate, built from Numbers.ONE, given to every point that the lookup table
     * creates.
     */
    private static final FieldElement[] UNIT_Z = new FieldElement[]{new Fp224Element(Numbers.ONE)};
    /**
     * Point with null coordinates, returned by scheduleImpl as the curve's infinity point.
     */
    protected Fp224Point infinity = new Fp224Point(this, null, null);

    public BigInteger getModulus() {
        return MODULUS;
    }

    @Override
    public Links scheduleImpl() {
        return this.infinity;
    }

    @Override
    public int getFieldSize() {
        // The field size in bits is the bit length of the modulus.
        return MODULUS.bitLength();
    }

    @Override
    public boolean isCompatVectorFromResourcesEnabled(int i) {
        // Only coordinate system 2 is accepted, the same value the constructor stores in
        // coordinateSystem.
        return i == 2;
    }

    @Override
    public FieldElement isCompatVectorFromResourcesEnabled(BigInteger bigInteger) {
        return new Fp224Element(bigInteger);
    }

    @Override
    protected Links getAuthRequestContext(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr) {
        return new Fp224Point(this, fieldElement, fieldElement2, fieldElementArr);
    }

    @Override
    protected Links isCompatVectorFromResourcesEnabled(FieldElement fieldElement, FieldElement fieldElement2) {
        return new Fp224Point(this, fieldElement, fieldElement2);
    }

    @Override
    public FieldElement getJSHierarchy(SecureRandom secureRandom) {
        // Starts from a new array from NatArrays, which Fp224Field then fills using the given
        // random source.
        int[] values = NatArrays.isCompatVectorFromResourcesEnabled();
        Fp224Field.isCompatVectorFromResourcesEnabled(secureRandom, values);
        return new Fp224Element(values);
    }

    @Override
    public FieldElement getAuthRequestContext(SecureRandom secureRandom) {
        int[] values = NatArrays.isCompatVectorFromResourcesEnabled();
        Fp224Field.getAuthRequestContext(secureRandom, values);
        return new Fp224Element(values);
    }

    @Override
    public LookupTable isCompatVectorFromResourcesEnabled(Links[] points, int off, int len) {
        // Each entry holds 7 ints of the x coordinate followed by 7 ints of the y coordinate
        int[] table = new int[len * 14];
        // pos marks where the next entry begins, so entry i starts at i * 14.
        int pos = 0;
        // Takes points[off] through points[off + len - 1]; for example, off 4 with len 3 stores
        // points 4, 5 and 6 as entries 0, 1 and 2.
        for (int i = 0; i < len; i++) {
            Links point = points[off + i];
            NatArrays.getJSHierarchy(((Fp224Element) point.getXCoord()).values, 0, table, pos);
            NatArrays.getJSHierarchy(((Fp224Element) point.getYCoord()).values, 0, table, pos + 7);
            pos += 14;
        }
        return new AbstractLookupTable() {
            // Reads every entry and keeps the wanted one by masking, so the access pattern does not depend on the index
            @Override
            public Links getPercentDownloaded(int index) {
                int[] x = NatArrays.isCompatVectorFromResourcesEnabled();
                int[] y = NatArrays.isCompatVectorFromResourcesEnabled();
                int offset = 0;
                for (int i = 0; i < len; i++) {
                    // The mask is -1 (all ones) only when i equals index: (0 - 1) >> 31 is -1,
                    // while any other i gives i ^ index of at least 1, which shifts down to 0. So
                    // only the wanted entry's ints pass through the AND.
                    int mask = (i ^ index) - 1 >> 31;
                    for (int j = 0; j < 7; j++) {
                        int value = x[j];
                        int[] entries = table;
                        x[j] = value ^ entries[offset + j] & mask;
                        y[j] ^= entries[offset + 7 + j] & mask;
                    }
                    offset += 14;
                }
                return createPoint(x, y);
            }

            @Override
            public Links getAuthRequestContext(int index) {
                int[] x = NatArrays.isCompatVectorFromResourcesEnabled();
                int[] y = NatArrays.isCompatVectorFromResourcesEnabled();
                // Direct read without masking: for example, index 2 reads x from ints 28 to 34 and
                // y from ints 35 to 41, so the memory touched depends on index.
                int offset = index * 14;
                for (int i = 0; i < 7; i++) {
                    int[] entries = table;
                    x[i] = entries[offset + i];
                    y[i] = entries[7 + offset + i];
                }
                return createPoint(x, y);
            }

            @Override
            public int setCustomHttpHeaders() {
                // Number of points stored in the table.
                return len;
            }

            private Links createPoint(int[] x, int[] y) {
                // Builds each point through the curve's three-argument factory, with the shared
                // UNIT_Z as its z coordinate.
                return DefaultTimeBarExternalSyntheticLambda0.this.getAuthRequestContext(new Fp224Element(x),
                        new Fp224Element(y), DefaultTimeBarExternalSyntheticLambda0.UNIT_Z);
            }
        };
    }

    @Override
    protected Curve getJSHierarchy() {
        // Each call gives a new curve with the same parameters.
        return new DefaultTimeBarExternalSyntheticLambda0();
    }

    public DefaultTimeBarExternalSyntheticLambda0() {
        super(MODULUS);
        // BigInteger(1, bytes) reads the HexStrings output as a positive big-endian number before
        // it is turned into a field element.
        this.a = isCompatVectorFromResourcesEnabled(new BigInteger(1, HexStrings.getJSHierarchy("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFE")));
        this.b = isCompatVectorFromResourcesEnabled(new BigInteger(1, HexStrings.getJSHierarchy("B4050A850C04B3ABF54132565044B0B7D7BFD8BA270B39432355FFB4")));
        this.order = new BigInteger(1, HexStrings.getJSHierarchy("FFFFFFFFFFFFFFFFFFFFFFFFFFFF16A2E0B8F03E13DD29455C5C2A3D"));
        // The cofactor is 1, and coordinateSystem 2 matches the only value
        // isCompatVectorFromResourcesEnabled(int) accepts.
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }
}
