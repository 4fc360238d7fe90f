/*
 * Linearly interpolates between two Integer values, used as a ValueEvaluator.
 */
package unnamed;

public class Interpolator implements ValueEvaluator
{

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue)
    {
        return interpolate(fraction, (Integer) startValue, (Integer) endValue);
    }

    public Integer interpolate(float fraction, Integer startValue, Integer endValue)
    {
        int start = startValue;
        // The cast truncates toward zero: start 10, end 20, fraction 0.25 gives 12.5, which
        // becomes 12.
        return (int) (start + fraction * (endValue - start));
    }
}
