/*
 * Builds a prime-field curve whose elements are WordFieldElement values, with coefficients and
 * order fixed in the constructor from hexadecimal constants. Points are created as CurvePoint
 * instances. createLookupTable packs the x and y words of a range of points into one int array,
 * from which an entry is read back either directly by index or by a masked scan over every entry.
 * Random elements and the field size come from the shared modulus.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Curve over the prime field of {@link WordFieldElement}. Lookup tables hold four words per coordinate.
 */
public class FieldCurve
        extends Curve.PrimeCurve
{
    private static final int EXTENSION_DEGREE = 2;

    /**
     * Equals the field modulus of WordFieldElement, and both getOrder and getFieldSize read this
     * value.
     */
    public static final BigInteger CURVE_ORDER = WordFieldElement.MODULUS;

    private static final FieldElement DEFAULT_POINTS[] = { new WordFieldElement(FieldConstants.ONE)};

    protected CurvePoint infinityPoint = new CurvePoint(this, null, null);

    public FieldCurve()
    {
        super(CURVE_ORDER);

        coefficientA = fromBigInteger(new BigInteger(1, HexCodec.decode(
                "FFFFFFFDFFFFFFFFFFFFFFFFFFFFFFFC")));
        coefficientB = fromBigInteger(new BigInteger(1, HexCodec.decode(
                "E87579C11079F43DD824993C2CEE5ED3")));
        order = new BigInteger(1, HexCodec.decode(
                "FFFFFFFE0000000075A30D1B9038A115"));

        cofactor = BigInteger.valueOf(1);
        // Set to the same value that supportsCoordinateSystem accepts, so the one coordinate
        // system this curve reports as supported is the one it uses.
        coord = 2;
    }

    @Override
    protected Curve cloneCurve()
    {
        return new FieldCurve();
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new WordFieldElement(x);
    }

    @Override
    public boolean supportsCoordinateSystem(int coord)
    {
        return coord == EXTENSION_DEGREE;
    }

    @Override
    protected Point createPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs)
    {
        return new CurvePoint(this, x, y, zs);
    }

    @Override
    protected Point createPoint(FieldElement x, FieldElement y)
    {
        return new CurvePoint(this, x, y);
    }

    @Override
    public LookupTable createLookupTable(final Point[] ps, final int off, final int len)
    {
        final int FE_INTS = 4;

        // Each entry takes eight ints, four x words followed by four y words, so entry 3 starts at
        // 3 * 4 * 2 = 24.
        final int[] table = new int[len * FE_INTS * 2];
        {
            int pos = 0;
            for (int i = 0; i < len; ++i)
            {
                // Entries are taken from ps starting at off, so off + len must not exceed
                // ps.length, and each coordinate must be a WordFieldElement for the casts below.
                Point p = ps[off + i];
                WordArrays.copy(((WordFieldElement)p.getXCoord()).words, 0, table, pos);
                pos += FE_INTS;
                WordArrays.copy(((WordFieldElement)p.getYCoord()).words, 0, table, pos);
                pos += FE_INTS;
            }
        }

        return new LookupTableBase()
        {
            @Override
            public Point lookupVar(int index)
            {
                int[] x = WordArrays.create();
                int[] y = WordArrays.create();

                // Reads only the requested entry, so which part of the table is touched depends on
                // index, and no bounds check is made beyond the array's own.
                int pos = (index * FE_INTS * 2);
                for (int j = 0; j < FE_INTS; ++j)
                {
                    x[j] = table[pos + j];
                    y[j] = table[pos + FE_INTS + j];
                }

                return toPoint(x, y);
            }

            // Reads every entry and keeps the requested one through a mask.
            @Override
            public Point lookup(int index)
            {
                int[] x = WordArrays.create();
                int[] y = WordArrays.create();
                int pos = 0;

                for (int i = 0; i < len; ++i)
                {
                    // When i equals index, (0 - 1) >> 31 gives -1 with all bits set. For index 2
                    // and i 1, (3 - 1) >> 31 gives 0. Only the matching entry is therefore XORed
                    // into the zeroed x and y.
                    int MASK = ((i ^ index) - 1) >> 31;

                    for (int j = 0; j < FE_INTS; ++j)
                    {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + FE_INTS + j] & MASK;
                    }

                    pos += (FE_INTS * 2);
                }

                return toPoint(x, y);
            }

            @Override
            public int getSize()
            {
                return len;
            }

            private Point toPoint(int[] x, int[] y)
            {
                // Each returned point carries DEFAULT_POINTS as its z array.
                return FieldCurve.this.createPointWithZs(new WordFieldElement(x), new WordFieldElement(y), DEFAULT_POINTS);
            }
        };
    }

    @Override
    public FieldElement randomMultElement(SecureRandom r)
    {
        int[] ws = WordArrays.create();
        FieldOps.randomMult(r, ws);
        return new WordFieldElement(ws);
    }

    @Override
    public FieldElement randomElement(SecureRandom r)
    {
        int[] ws = WordArrays.create();
        FieldOps.random(r, ws);
        return new WordFieldElement(ws);
    }

    public BigInteger getOrder() {
        return CURVE_ORDER;
    }

    @Override
    public Point getInfinity() {
        return infinityPoint;
    }

    @Override
    public int getFieldSize() {
        return CURVE_ORDER.bitLength();
    }
}
