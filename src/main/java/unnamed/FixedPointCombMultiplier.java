/*
 * Computes a scalar multiple of a point with the fixed-point comb method: the scalar's bits form d
 * teeth spaced t apart, each of t rounds doubles the accumulator and adds one precomputed table
 * entry indexed by a bit from every tooth, and the precomputed offset is added at the end.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Multiplies a point by a scalar using the fixed-point comb method.
 */
public class FixedPointCombMultiplier
    extends MineSecBlockKeyUtils
{
    @Override
    protected Links multiplyPositive(Links p, BigInteger k)
    {
        Curve c = p.getCurve();
        int n = FixedPointUtils.getCombSize(c);
        if (k.bitLength() > n)
        {
            throw new IllegalStateException("fixed-point comb doesn't support scalars larger than the curve order");
        }

        FixedPointPrecompInfo info = FixedPointUtils.precompute(p);
        PointLookupTable ring = info.getLookupTable();
        int d = info.getWidth();

        // Columns per tooth, rounded up: n = 256 and d = 5 give t = 52, so 260 scalar bits are
        // read.
        int t = (n + d - 1) / d;

        Links R = c.getInfinity();

        int[] scalarBits = SystemUtils.toIntArray(d * t, k);

        int top = t * d - 1;
        for (int i = 0; i < t; ++i)
        {
            int secretIndex = 0;
            for (int j = top - i; j >= 0; j -= t)
            {
                // appends the lowest bit of the shifted word to the index
                int secretBit = scalarBits[j >>> 5] >>> (j & 0x1F);
                secretIndex ^= secretBit >>> 1;
                secretIndex <<= 1;
                secretIndex ^= secretBit;
            }
            R = R.doubleAndAdd(ring.lookup(secretIndex));
        }

        return R.add(info.getOffset());
    }

}
