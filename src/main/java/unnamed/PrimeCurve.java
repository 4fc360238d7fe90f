/*
 * Defines a prime-field curve with fixed constants whose field elements are stored as 8-int word
 * arrays. It builds elements and points from those arrays. It also packs points into a flat int
 * table for indexed lookup. The lookup either scans every entry with masks or reads one entry
 * directly. Points rebuilt from the table share the static zeroElements array as their z
 * coordinates.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class PrimeCurve extends CurveBase.PrimeFieldCurve {

    /**
     * This is the only coordinate system that supportsCoordinateSystem accepts and that the
     * constructor assigns.
     */
    private static final int COORDINATE_SYSTEM = 2;

    public static final BigInteger prime = Field256Element.MODULUS;
    /**
     * A single static array that every point rebuilt from a lookup table receives as its zs, so
     * all those points share it.
     */
    private static final FieldElement[] zeroElements = new FieldElement[]{new Field256Element(CurveConstants.AFFINE_Z)};

    protected Field256Point infinity;

    @Override
    public FieldElement randomFieldElement(SecureRandom r)
    {
        int[] x = Words256.create();

        Field256.random(r, x);

        return new Field256Element(x);
    }

    @Override
    public FieldElement randomFieldElementMult(SecureRandom r)
    {
        int[] x = Words256.create();
        Field256.randomMult(r, x);
        return new Field256Element(x);
    }

    public PrimeCurve()
    {
        super(prime);

        // The point at infinity is created once per curve, with null x and y, and getInfinity
        // returns that same instance.
        this.infinity = new Field256Point(this, null, null);

        // The coefficients come from fixed big-endian hex strings read as positive integers,
        // because of the signum 1 in the BigInteger constructor. fromBigInteger only wraps its
        // argument, so calling it before the constructor finishes does not depend on other fields.
        this.coefficientA = fromBigInteger(new
                BigInteger(1, HexCodec.decode
                ("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC")));
        this.coefficientB = fromBigInteger(new
                BigInteger(1, HexCodec.decode
                ("28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93")));
        this.order = new BigInteger(1,HexCodec.decode
                ("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123"));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = COORDINATE_SYSTEM;
    }

    public BigInteger getPrime()
    {
        return prime;
    }

    @Override
    public CurvePoint getInfinity() {
        return infinity;
    }

    @Override
    public int getFieldSize()
    {
        // Derived from the modulus, not stored.
        return prime.bitLength();
    }

    @Override
    public boolean supportsCoordinateSystem(int coord)
    {
        return coord == COORDINATE_SYSTEM;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new Field256Element(x);
    }

    @Override
    protected CurvePoint createRawPoint(FieldElement x, FieldElement y)
    {
        return new Field256Point(this, x, y);
    }

    @Override
    protected CurvePoint createRawPoint(
        FieldElement x,
        FieldElement y,
        FieldElement[] zs)
    {
        return new Field256Point(this, x, y, zs);
    }

    @Override
    protected CurveBase cloneCurve()
    {
        return new PrimeCurve();
    }

    @Override
    public PointLookupTable createLookupTable(CurvePoint[] ps, int off, final int len)
    {
        // The number of ints in each coordinate. Each table entry holds x and then y, so it takes
        // 16 ints.
        final int FE_INTS = 8;

        // With len = 3, the table has 48 ints, and entry 2 occupies ints 32 to 47.
        final int[] table = new int[len * FE_INTS * 2];
        {
            int i = 0;
            for (int j = 0; j < len; ++j)
            {
                // Raw coordinates are copied as they are, with no normalization. A point whose
                // coordinates are not Field256Element fails at the cast.
                CurvePoint p = ps[off + j];
                Words256.copy(((Field256Element)
                        p.getRawXCoord()).words,
                        0, table, i); i += FE_INTS;
                Words256.copy(((Field256Element)
                        p.getRawYCoord()).words,
                        0, table, i); i += FE_INTS;
            }
        }

        return new AbstractPointLookupTable()
        {
            @Override
            public int getSize()
            {
                return len;
            }

            @Override
            public CurvePoint lookup(int index)
            {
                int[] x = Words256.create();
                int[] y = Words256.create();

                int off = 0;
                // Every entry is visited whatever the index, so the work done does not depend on
                // which entry is wanted. For i = 3 and index = 3, (0 - 1) >> 31 gives -1, so all
                // bits are kept. For i = 2 and index = 3, (1 - 1) >> 31 gives 0, so nothing is
                // added. An index outside 0 to len-1 matches no entry and leaves both coordinates
                // zero.
                for (int i = 0; i < len; ++i)
                {
                    // all bits set when i == index, zero otherwise
                    int mask = ((i ^ index) - 1) >> 31;
                    for (int j = 0; j < FE_INTS; ++j)
                    {
                        x[j] ^= table[off + j] & mask;
                        y[j] ^= table[off + FE_INTS + j] & mask;
                    }
                    off += (FE_INTS * 2);
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint lookupVar(int index) {

                int[] x = Words256.create();
                int[] y = Words256.create();

                // Jumps straight to the entry with no mask and no bounds check of its own. An
                // index beyond the table throws from the array access.
                int off = index * (FE_INTS * 2);
                for (int j = 0; j < FE_INTS; ++j) {
                    x[j] = table[off + j];
                    y[j] = table[off + FE_INTS + j];
                }

                return createPoint(x, y);
            }

            private CurvePoint createPoint(int[] x, int[] y)
            {
                // Rebuilds the point through the outer curve's raw constructor, attaching the
                // shared zeroElements array as its z.
                return PrimeCurve.this.createRawPoint(new Field256Element(x),
                        new Field256Element(y), zeroElements);
            }
        };
    }
}
