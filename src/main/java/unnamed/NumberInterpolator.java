/*
 * Interpolates linearly between two Number values and returns a Float, serving as a
 * ValueEvaluator.
 */
package unnamed;

public class NumberInterpolator implements ValueEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Throws ClassCastException when either value is not a Number.
        return lerp(fraction, (Number) startValue, (Number) endValue);
    }

    /**
     * For example, t 0.25 from 10 to 20 gives 10 + 0.25 × 10 = 12.5. A t outside 0..1
     * extrapolates.
     */
    public Float lerp(float t, Number start, Number stop) {
        float f = start.floatValue();
        return f + t * (stop.floatValue() - f);
    }
}
