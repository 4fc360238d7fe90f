package unnamed;

import java.math.BigInteger;

/**
 * Base for point multipliers: handles a zero or negative scalar and the point at infinity.
 */
public abstract class BasePointMultiplier implements PointMultiplier
{

    @Override
    public CurvePoint multiply(CurvePoint p, BigInteger k)
    {
        int sign = k.signum();

        // A zero scalar or the point at infinity returns infinity without calling
        // multiplyPositive.
        if (sign == 0 || p.isInfinity())
        {
            return p.getCurve().getInfinity();
        }

        // Subclasses only ever get a positive scalar. For k = -3 the result is 3P negated.
        CurvePoint positive = multiplyPositive(p, k.abs());
        CurvePoint result = checkResult(sign > 0 ? positive : positive.negate());

        return result;
    }

    protected abstract CurvePoint multiplyPositive(CurvePoint p, BigInteger k);

    protected CurvePoint checkResult(CurvePoint p)
    {
        return PointChecks.checkResult(p);
    }
}
