/*
 * Describes one fixed curve over Field384Element values of twelve 32-bit words and hands its
 * parameters to the Curve.PrimeCurve base. The constructor passes ORDER to the base and fixes a,
 * b, the group order, a cofactor of one and coordinate system 2. Points are built as Point384
 * objects. createLookupTable packs the raw x and y words of a run of points into one int array and
 * rebuilds points from it, either by scanning every entry or by indexing directly.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class BinaryFieldCurve extends Curve.PrimeCurve
{
    private static final int COORDINATE_SYSTEM = 2;

    /**
     * ORDER holds Field384Element.MODULUS: getOrder returns it and getFieldSize measures its bit
     * length, while groupOrder is stored separately in the constructor.
     */
    public static final BigInteger ORDER = Field384Element.MODULUS;

    /**
     * A shared one-element array that serves as the z values of every point rebuilt from a lookup
     * table.
     */
    private static final FieldElement[] basePoint = {
        new Field384Element(CurveConstants.ONE)
    };

    /**
     * Each instance has its own point at infinity with null x and y, and getInfinity returns that
     * same object on every call.
     */
    protected Point384 infinityPoint = new Point384(this, null, null);

    @Override
    public FieldElement randomFieldElement(SecureRandom rand)
    {
        int[] x = IntArrays.create(12);
        Field384.random(rand, x);
        return new Field384Element(x);
    }

    @Override
    public FieldElement randomFieldElementMult(SecureRandom rand)
    {
        int[] x = IntArrays.create(12);
        Field384.randomMult(rand, x);
        return new Field384Element(x);
    }

    public BigInteger getOrder()
    {
        return ORDER;
    }

    @Override
    public CurvePoint getInfinity()
    {
        return infinityPoint;
    }

    @Override
    public int getFieldSize()
    {
        return ORDER.bitLength();
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new Field384Element(x);
    }

    @Override
    protected CurvePoint createRawPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs)
    {
        return new Point384(this, x, y, zs);
    }

    @Override
    protected CurvePoint createRawPoint(FieldElement x, FieldElement y)
    {
        return new Point384(this, x, y);
    }

    @Override
    public PointTable createLookupTable(final CurvePoint[] points, final int off, final int len)
    {
        // One entry is 24 ints, with x at 24*i and y at 24*i+12, so a table of 4 points holds 96
        // ints.
        final int FE_INTS = 12;

        // each entry holds the raw x and y words of one point
        final int[] table = new int[len * FE_INTS * 2];
        {
            int pos = 0;
            for (int i = 0; i < len; ++i)
            {
                CurvePoint p = points[off + i];
                // The casts require Field384Element coordinates; any other element type throws
                // ClassCastException.
                IntArrays.copy(FE_INTS, ((Field384Element)p.getRawX()).words, 0, table, pos);
                pos += FE_INTS;
                IntArrays.copy(FE_INTS, ((Field384Element)p.getRawY()).words, 0, table, pos);
                pos += FE_INTS;
            }
        }

        return new AbstractPointTable()
        {
            @Override
            public int getSize()
            {
                return len;
            }

            // reads every entry and keeps only the one at index, so timing does not depend on index
            @Override
            public CurvePoint lookup(int index)
            {
                // Both buffers start at zero, so XOR with the single unmasked entry leaves exactly
                // that entry's words. index must lie in 0..len-1.
                int[] x = IntArrays.create(FE_INTS);
                int[] y = IntArrays.create(FE_INTS);

                int pos = 0;
                for (int i = 0; i < len; ++i)
                {
                    // With index 2: at i = 2, 2 ^ 2 is 0, and 0 - 1 is -1, which the arithmetic
                    // shift keeps all-ones, so the entry is copied. At i = 3, 3 ^ 2 is 1, and 1 -
                    // 1 is 0, so the mask is 0 and nothing is added.
                    int MASK = ((i ^ index) - 1) >> 31;
                    for (int j = 0; j < FE_INTS; ++j)
                    {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + FE_INTS + j] & MASK;
                    }
                    pos += (FE_INTS * 2);
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint lookupVar(int count)
            {
                int[] x = IntArrays.create(FE_INTS);
                int[] y = IntArrays.create(FE_INTS);

                // Reads straight from count*24 (count 3 starts at 72), so memory access depends on
                // count. A count of len or more runs off the array.
                int pos = (count * FE_INTS * 2);
                for (int j = 0; j < FE_INTS; ++j)
                {
                    x[j] = table[pos + j];
                    y[j] = table[pos + FE_INTS + j];
                }

                return createPoint(x, y);
            }

            private CurvePoint createPoint(int[] x, int[] y)
            {
                // Only raw x and y were stored, so rebuilt points take basePoint as z whatever z
                // the original points had.
                return BinaryFieldCurve.this.createRawPointWithZs(new Field384Element(x), new Field384Element(y), basePoint);
            }
        };
    }

    @Override
    protected Curve cloneCurve()
    {
        // The copy gets its own infinityPoint but shares the static constants.
        return new BinaryFieldCurve();
    }

    public BinaryFieldCurve()
    {
        super(ORDER);

        // Signum 1 reads the hex bytes as an unsigned big-endian value, and fromBigInteger turns
        // it into a Field384Element.
        this.a = fromBigInteger(new BigInteger(1,
            HexStrings.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFC")));
        this.b = fromBigInteger(new BigInteger(1,
            HexStrings.decode("B3312FA7E23EE7E4988E056BE3F82D19181D9C6EFE8141120314088F5013875AC656398D8A2ED19D2A85C8EDD3EC2AEF")));

        this.groupOrder = new BigInteger(1, HexStrings
            .decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFC7634D81F4372DDF581A0DB248B0A77AECEC196ACCC52973"));
        this.cofactor = BigInteger.valueOf(1);
        // This value must equal COORDINATE_SYSTEM, the only one supportsCoordinateSystem accepts.
        this.coordinateSystem = COORDINATE_SYSTEM;
    }

    @Override
    public boolean supportsCoordinateSystem(int coord)
    {
        return coord == COORDINATE_SYSTEM;
    }
}
