/*
 * Defines a curve with field size 163 and k1, k2, k3 of 3, 6 and 7, creating its points and
 * elements through the factory overrides. Each coordinate is an ExitToAppKt backed by three longs.
 * The table method copies the x and y words of a run of points into one long array, six words per
 * point, and returns an object that rebuilds a point from an entry either by direct index or by a
 * masked pass over every entry.
 */
package unnamed;

import java.math.BigInteger;

public class Curve163 extends setDesiredBarcodeFormats.getPercentDownloaded
{
    private static final int WORDS_PER_POINT = 6;
    private static final toBundle[] ZERO_ARRAY = {new ExitToAppKt(maybeOnFadeFinished.getAuthRequestContext)};
    /**
     * Point with null coordinates, returned by scheduleImpl.
     */
    protected getter infinity = new getter(this, null, null);

    @Override
    public Links scheduleImpl()
    {
        return infinity;
    }

    @Override
    public toBundle isCompatVectorFromResourcesEnabled(BigInteger x)
    {
        return new ExitToAppKt(x);
    }

    @Override
    protected Links getAuthRequestContext(toBundle x, toBundle y, toBundle[] zs)
    {
        return new getter(this, x, y, zs);
    }

    @Override
    protected Links isCompatVectorFromResourcesEnabled(toBundle x, toBundle y)
    {
        return new getter(this, x, y);
    }

    @Override
    public runInterruptibly isCompatVectorFromResourcesEnabled(final Links[] points, final int length, final int aLength)
    {
        // Entries are points[length] to points[length + aLength - 1]; x takes words 0 to 2 of each
        // six and y words 3 to 5.
        final long[] aWords = new long[aLength * WORDS_PER_POINT];

        int pos = 0;
        for (int i = 0; i < aLength; ++i)
        {
            Links p = points[length + i];
            removeOnMapChangedCallback.getAuthRequestContext(((ExitToAppKt)p.SeparatorsKtinsertEventSeparatorsseparatorState1()).getJSHierarchy, 0,
                aWords, pos);
            removeOnMapChangedCallback.getAuthRequestContext(((ExitToAppKt)p.canKeepMediaPeriodHolder()).getJSHierarchy, 0, aWords,
                pos + 3);
            pos += WORDS_PER_POINT;
        }

        return new getY()
        {
            @Override
            public Links getPercentDownloaded(int picked)
            {
                long[] sx = removeOnMapChangedCallback.getAuthRequestContext();
                long[] sy = removeOnMapChangedCallback.getAuthRequestContext();
                int ox = 0;
                for (int i = 0; i < aLength; ++i)
                {
                    // For non-negative i and picked, mask is -1, widened to all 64 bits, only when
                    // they are equal: i ^ picked = 0 gives (0 - 1) >> 31 = -1, while 5 gives 4 >>
                    // 31 = 0. Every entry is read whatever picked is.
                    long mask = ((i ^ picked) - 1) >> 31;
                    for (int j = 0; j < 3; ++j)
                    {
                        // XOR brings in only the picked entry's words.
                        sx[j] ^= aWords[ox + j] & mask;
                        sy[j] ^= aWords[ox + 3 + j] & mask;
                    }
                    ox += WORDS_PER_POINT;
                }
                return toLinks(sx, sy);
            }

            @Override
            public Links getAuthRequestContext(int picked)
            {
                long[] sx = removeOnMapChangedCallback.getAuthRequestContext();
                long[] sy = removeOnMapChangedCallback.getAuthRequestContext();
                // Direct lookup; picked must be below aLength.
                int ox = picked * WORDS_PER_POINT;
                for (int j = 0; j < 3; ++j)
                {
                    sx[j] = aWords[ox + j];
                    sy[j] = aWords[ox + 3 + j];
                }
                return toLinks(sx, sy);
            }

            @Override
            public int setCustomHttpHeaders()
            {
                return aLength;
            }

            private Links toLinks(long[] sx, long[] sy)
            {
                // ZERO_ARRAY is passed as the extra coordinate array.
                return Curve163.this.getAuthRequestContext(new ExitToAppKt(
                    sx), new ExitToAppKt(sy), ZERO_ARRAY);
            }
        };
    }

    @Override
    protected setDesiredBarcodeFormats getJSHierarchy()
    {
        return new Curve163();
    }

    public Curve163()
    {
        // The same values the field-size and k getters below return.
        super(163, 3, 6, 7);

        // Coefficients come from fixed hex strings parsed as non-negative BigIntegers.
        this.SeparatorsKtinsertEventSeparatorsseparatorState1 = isCompatVectorFromResourcesEnabled(new BigInteger(1,
            ConscryptSocketAdapterCompanionfactory1.getJSHierarchy("07B6882CAAEFA84F9554FF8428BD88E246D2782AE2")));
        this.accessgetDefaultAlphaAndScaleSpringp = isCompatVectorFromResourcesEnabled(new BigInteger(1,
            ConscryptSocketAdapterCompanionfactory1.getJSHierarchy("0713612DCDDCB40AAB946BDA29CA91F73AF958AFD9")));
        this.setSpanStyles = new BigInteger(1, ConscryptSocketAdapterCompanionfactory1
            .getJSHierarchy("03FFFFFFFFFFFFFFFFFFFF48AAB689C29CA710279B"));
        this.containerColor_0d7_KjUmaterial3_release_2 = BigInteger.valueOf(2);
        this.delete_NLEAIMatting = WORDS_PER_POINT;
    }

    @Override
    public int containerColor_0d7_KjUmaterial3_release_2()
    {
        return 163;
    }

    public int getFieldSize()
    {
        return 163;
    }

    public int getK1()
    {
        return 3;
    }

    @Override
    public boolean isCompatVectorFromResourcesEnabled(int k)
    {
        return k == WORDS_PER_POINT;
    }

    public boolean usesTrinomialBasis()
    {
        return false;
    }

    public int getK3()
    {
        return 7;
    }

    @Override
    public boolean registerStringToReplace()
    {
        return false;
    }

    public int getK2()
    {
        return WORDS_PER_POINT;
    }
}
