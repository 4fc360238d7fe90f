/*
 * Defines a fixed Koblitz curve over a binary field of degree 571, whose elements are stored as 9
 * 64-bit words. The constructor passes the degree and the exponents 2, 5 and 10 to the base, sets
 * a = 0, b = 1, the group order and a cofactor of 4, and selects coordinate system 6, the only one
 * it accepts. Point multiplication defaults to KoblitzMultiplier. createCacheTable packs affine
 * points into one flat long array that supports both a full masked scan and a direct lookup.
 */
package unnamed;

import java.math.BigInteger;

public class BinaryCurve
        extends EllipticCurveBase.BinaryFieldCurve
{
    private static final int fieldDegree = 6;

    /**
     * Z coordinates given to every point rebuilt from the cache table.
     */
    private static final FieldElement[] defaultZs = { new BinaryFieldElement(CurveConstants.ONE) };

    /**
     * Point at infinity for this curve, built with null coordinates.
     */
    protected BinaryCurvePoint infinity;

    public BinaryCurve()
    {
        super(571, 2, 5, 10);
        this.infinity = new BinaryCurvePoint(this, null, null);
        this.coefficientA = fromBigInteger(BigInteger.valueOf(0));
        this.coefficientB = this.fromBigInteger(BigInteger.valueOf(1));
        this.order = new BigInteger(1, HexDecoder.decode(
                "020000000000000000000000000000000000000000000000000000000000000000000000131850E1F19A63E4B391A8DB917F4138B630D84BE5D639381E91DEB45CFE778F637C1001"));
        this.cofactor = BigInteger.valueOf(4);
        this.coordinateSystem = 6;
    }

    @Override
    public CurvePoint getInfinity()
    {
        return infinity;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new BinaryFieldElement(x);
    }

    @Override
    protected CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs)
    {
        return new BinaryCurvePoint(this, x, y, zs);
    }

    @Override
    protected CurvePoint createRawPoint(FieldElement x, FieldElement y)
    {
        return new BinaryCurvePoint(this, x, y);
    }

    @Override
    protected PointMultiplier createDefaultMultiplier()
    {
        return new KoblitzMultiplier();
    }

    @Override
    public PointLookupTable createCacheTable(final CurvePoint[] ps, final int off, final int len)
    {
        // Each point takes 18 longs, 9 for x and then 9 for y; for len = 3 the table holds 54
        // longs, and point i starts at 18 * i.
        final long[] table = new long[len * 9 * 2];
        int pos = 0;
        for (int i = 0; i < len; ++i)
        {
            // Only x and y are copied, and points rebuilt from the table get defaultZs as their Z
            // coordinates.
            CurvePoint p = ps[off + i];
            FieldWords.copy(((BinaryFieldElement)p.getXCoord()).words, 0, table, pos);
            FieldWords.copy(((BinaryFieldElement)p.getYCoord()).words, 0, table, pos + 9);
            pos += (9 * 2);
        }

        return new AbstractLookupTable()
        {
            private CurvePoint pointOf(long[] px, long[] py)
            {
                return createRawPoint(new BinaryFieldElement(px), new BinaryFieldElement(py), defaultZs);
            }

            // constant-time scan over every entry, masking in only the requested one
            @Override
            public CurvePoint lookup(int index)
            {
                long[] px = FieldWords.create(), py = FieldWords.create();
                int pos = 0;
                for (int i = 0; i < len; ++i)
                {
                    // The mask is all ones only when i equals index. For index 2, i = 2 gives (0 -
                    // 1) >> 31 = -1, while i = 3 gives (1 - 1) >> 31 = 0; the int then widens to a
                    // long of all ones or all zeros.
                    long index_i = ((index ^ i) - 1) >> 31;
                    for (int j = 0; j < 9; ++j)
                    {
                        px[j] ^= table[pos + j] & index_i;
                        py[j] ^= table[pos + 9 + j] & index_i;
                    }
                    pos += (9 * 2);
                }
                return pointOf(px, py);
            }

            @Override
            public CurvePoint lookupDirect(int index)
            {
                long[] px = FieldWords.create(), py = FieldWords.create();
                // Reads the requested slot straight from its offset, so it touches only that
                // entry; index must be below len.
                int pos = index * 9 * 2;
                for (int j = 0; j < 9; ++j)
                {
                    px[j] = table[pos + j];
                    py[j] = table[pos + 9 + j];
                }
                return pointOf(px, py);
            }

            @Override
            public int getSize()
            {
                return len;
            }
        };
    }

    /**
     * Returns a new instance, since the constructor fixes every parameter.
     */
    @Override
    protected EllipticCurveBase cloneCurve()
    {
        return new BinaryCurve();
    }

    @Override
    public int getFieldSize()
    {
        return 571;
    }

    public boolean isTrinomial()
    {
        return false;
    }

    @Override
    public boolean supportsCoordinateSystem(int k)
    {
        return k == 6;
    }

	public int getDegree()
    {
        return 571;
    }

	public int getK1()
    {
        return 2;
    }

	public int getK2()
    {
        return 5;
    }

	public int getK3()
    {
        return 10;
    }

    @Override
    public boolean isKoblitz()
    {
        return true;
    }
}
