/*
 * Models an elliptic curve over the prime field of PrimeFieldElement.MODULUS, whose elements are
 * PrimeFieldElement values backed by eight-int word arrays. The constructor hands the modulus to
 * the parent, then sets coefficients a and b, the group order, the cofactor and coordinate system
 * 4, which is the only system supportsCoordinateSystem accepts. createLookupTable copies a run of
 * points into one flat int array, and its lookup methods rebuild points from that array through
 * createRawPoint.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class BinaryFieldCurve extends EllipticCurve.PrimeFieldCurve
{

    private static final int COFACTOR = 4;
    public static final BigInteger ORDER = PrimeFieldElement.MODULUS;
    private static final BigInteger BASE_X = new BigInteger(1, HexCodec.decode("2AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA984914A144"));
    private static final BigInteger BASE_Y = new BigInteger(1, HexCodec.decode("7B425ED097B425ED097B425ED097B425ED097B425ED097B4260B5E9C7710C864"));
    /**
     * Extra coordinates given to every point the lookup table rebuilds: ONE first, then BASE_X.
     */
    private static final FieldElement DEFAULT_COEFFICIENTS[] = new FieldElement[] {
        new PrimeFieldElement(CurveConstants.ONE), new PrimeFieldElement(BASE_X)
    };
    /**
     * Has null x and y; it is made once per curve and returned by getInfinity.
     */
    protected CurvePoint infinityPoint;

    public BinaryFieldCurve()
    {
        super(ORDER);
        infinityPoint = new CurvePoint(this, null, null);
        a = fromBigInteger(BASE_X);
        b = fromBigInteger(BASE_Y);
        order = new BigInteger(1, HexCodec.decode("1000000000000000000000000000000014DEF9DEA2F79CD65812631A5CF5D3ED"));
        cofactor = BigInteger.valueOf(8L);
        coord = 4;
    }

    @Override
    public FieldElement randomFieldElement(SecureRandom random)
    {
        int words[] = Uint256.create();
        FieldMath.random(random, words);
        return new PrimeFieldElement(words);
    }

    @Override
    public FieldElement randomFieldElementMult(SecureRandom random)
    {
        int words[] = Uint256.create();
        FieldMath.randomMult(random, words);
        return new PrimeFieldElement(words);
    }

    @Override
    public boolean supportsCoordinateSystem(int i)
    {
        return i == 4;
    }

    public BigInteger getOrder()
    {
        return ORDER;
    }

    @Override
    public EcPoint getInfinity()
    {
        return infinityPoint;
    }

    @Override
    public int getFieldSize()
    {
        // Bit length of the field modulus, not of the group order set in the constructor.
        return ORDER.bitLength();
    }

    @Override
    public FieldElement fromBigInteger(BigInteger value)
    {
        return new PrimeFieldElement(value);
    }

    @Override
    protected EcPoint createRawPoint(FieldElement x, FieldElement y, FieldElement zs[])
    {
        return new CurvePoint(this, x, y, zs);
    }

    @Override
    protected EcPoint createRawPoint(FieldElement x, FieldElement y)
    {
        return new CurvePoint(this, x, y);
    }

    @Override
    public PointLookupTable createLookupTable(EcPoint points[], int i, final int count)
    {
        // Each entry holds 8 words of x followed by 8 words of y.
        final int table[] = new int[count * 16];
        int j = 0;
        // Copies points[i] to points[i + count - 1], so i + count must not exceed points.length,
        // and each coordinate must be a PrimeFieldElement or the cast throws. Entry k starts at
        // 16k: with count 3 the table holds 48 ints, and entry 2 keeps x in 32..39 and y in
        // 40..47.
        for (int k = 0; k < count; k++)
        {
            EcPoint point = points[i + k];
            Uint256.copy(((PrimeFieldElement)point.getXCoordinate()).words, 0, table, j);
            Uint256.copy(((PrimeFieldElement)point.getYCoordinate()).words, 0, table, j + 8);
            j += 16;
        }

        return new AbstractPointLookupTable() {

            // Scans every entry and masks in only the requested one.
            @Override
            public EcPoint lookup(int i)
            {
                int x[] = Uint256.create();
                int y[] = Uint256.create();
                int k = 0;
                // Touches every entry the same way whatever i is.
                for (int j = 0; j < count; j++)
                {
                    // All ones only when j equals i: with i 2, j 2 gives 0 - 1 = -1, which the
                    // shift keeps; j 1 gives 3 - 1 = 2, which shifts to 0. XOR into the zeroed
                    // arrays thus keeps only the chosen entry, and a non-negative i at or past
                    // count yields zero coordinates.
                    int mask = ((j ^ i) - 1) >> 31;
                    for (int i1 = 0; i1 < 8; i1++)
                    {
                        x[i1] ^= table[k + i1] & mask;
                        y[i1] ^= table[k + 8 + i1] & mask;
                    }

                    k += 16;
                }

                return createPoint(x, y);
            }

            @Override
            public EcPoint lookupVar(int i)
            {
                int x[] = Uint256.create();
                int y[] = Uint256.create();
                // Reads only entry i; an i at or past count throws ArrayIndexOutOfBoundsException.
                int j = i * 16;
                for (int k = 0; k < 8; k++)
                {
                    x[k] = table[j + k];
                    y[k] = table[8 + j + k];
                }

                return createPoint(x, y);
            }

            @Override
            public int getSize()
            {
                return count;
            }

            private EcPoint createPoint(int x[], int y[])
            {
                // Wraps the copied words in new elements and adds DEFAULT_COEFFICIENTS as the
                // extra coordinates.
                return BinaryFieldCurve.this.createRawPoint(new PrimeFieldElement(x), new PrimeFieldElement(y), BinaryFieldCurve.DEFAULT_COEFFICIENTS);
            }
        };
    }

    @Override
    protected EllipticCurve cloneCurve()
    {
        return new BinaryFieldCurve();
    }

}
