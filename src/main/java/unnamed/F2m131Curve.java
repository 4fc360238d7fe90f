/*
 * Fixed binary elliptic curve over GF(2^131) with reduction exponents 2, 3 and 8, fixed
 * coefficients a and b, a set group order and cofactor 2, and coordinate system 6 as the only one
 * it supports. Points are created through createRawPoint as BinaryPoint objects. buildLookupTable
 * packs a slice of points into one long array of three words per coordinate. The table it returns
 * can fetch an entry either by a scan over every entry or by direct indexing.
 */
package unnamed;

import java.math.BigInteger;

public class F2m131Curve extends ECCurveBase.BinaryCurve
{
    private static final int LAMBDA_PROJECTIVE_COORD = 6;
    /**
     * Single-element Z array holding the field value one, attached to every point the lookup table
     * rebuilds, so those points carry Z = 1.
     */
    private static final FieldElement[] zeros = {new BinaryFieldElement(BigInteger.ONE)};

    protected BinaryPoint infinity;

    @Override
    public ECPoint getInfinity()
    {
        return infinity;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new BinaryFieldElement(x);
    }

    @Override
    protected ECPoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs)
    {
        return new BinaryPoint(this, x, y, zs);
    }

    @Override
    protected ECPoint createRawPoint(FieldElement x, FieldElement y)
    {
        return new BinaryPoint(this, x, y);
    }

    @Override
    public PointLookupTable buildLookupTable(ECPoint[] points, int off, final int len)
    {
        // Each point takes six words, its x coordinate's three words and then its y coordinate's
        // three, so entry i starts at 6*i; with len 4 the array holds 24 longs.
        final long[] table = new long[len * 6];
        int pos = 0;
        for (int i = 0; i < len; ++i)
        {
            ECPoint p = points[off + i];
            Nat.copyInto(((BinaryFieldElement)p.getXCoord()).values, 0, table, pos); pos += 3;
            Nat.copyInto(((BinaryFieldElement)p.getYCoord()).values, 0, table, pos); pos += 3;
        }

        return new AbstractLookupTable()
        {
            @Override
            public ECPoint lookup(int index)
            {
                long[] x = Nat.create(), y = Nat.create();
                int pos = 0;

                for (int i = 0; i < len; ++i)
                {
                    // All-ones when i equals index, zero otherwise. For index 5 and i 5, (0 - 1)
                    // >> 31 is -1; for i 3, (6 - 1) >> 31 is 0. Every entry is read and XORed in
                    // under its mask, so the work done does not depend on index, which must lie in
                    // 0..len-1.
                    long MASK = ((i ^ index) - 1) >> 31;

                    for (int j = 0; j < 3; ++j)
                    {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + 3 + j] & MASK;
                    }

                    pos += 6;
                }

                return createPoint(x, y);
            }

            @Override
            public ECPoint lookupVar(int index)
            {
                long[] x = Nat.create(), y = Nat.create();
                // Reads only the requested entry, so the memory accessed follows the index; index
                // must lie in 0..len-1.
                int pos = index * 6;

                for (int j = 0; j < 3; ++j)
                {
                    x[j] = table[pos + j];
                    y[j] = table[3 + pos + j];
                }

                return createPoint(x, y);
            }

            @Override
            public int getSize()
            {
                return len;
            }

            private ECPoint createPoint(long[] x, long[] y)
            {
                // Both coordinates are wrapped as field elements and paired with Z = 1 from the
                // shared array.
                return createRawPoint(new BinaryFieldElement(x), new BinaryFieldElement(y), zeros);
            }
        };
    }

    @Override
    protected ECCurveBase cloneCurve()
    {
        return new F2m131Curve();
    }

    public F2m131Curve()
    {
        // Field degree 131 and reduction exponents 2, 3 and 8, the same values returned by getM
        // and getK1 to getK3.
        super(131, 2, 3, 8);

        // The point at infinity has null x and y.
        this.infinity = new BinaryPoint(this, null, null);
        this.a = fromBigInteger(new BigInteger(1, HexUtil.decode("07A11B09A76B562144418FF3FF8C2570B8")));
        this.b = fromBigInteger(new BigInteger(1, HexUtil.decode("0217C05610884B63B9C6C7291678F9D341")));
        this.order = new BigInteger(1, HexUtil.decode("0400000000000000023123953A9464B54D"));
        this.cofactor = BigInteger.valueOf(2);
        this.coordinateSystem = 6;
    }

    @Override
    public int getM()
    {
        return 131;
    }

    public int getK3()
    {
        return 8;
    }

	public int getFieldSize()
	{
		return 131;
	}

	public boolean isKoblitz()
    {
        return false;
    }

    public int getK1()
    {
        return 2;
    }

    @Override
    public boolean isCoordinateSystemSupported(int coordinateSystem)
    {
        return coordinateSystem == LAMBDA_PROJECTIVE_COORD;
    }

    @Override
    public boolean isTrinomial()
    {
        return false;
    }

    public int getK2()
    {
        return 3;
    }
}
