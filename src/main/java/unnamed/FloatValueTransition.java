/*
 * Supplies the float step of a ValueTransition by casting the untyped start and end values to
 * Float and blending them by fraction through Interpolation.lerp.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Transition between two float values.
 */
public class FloatValueTransition extends ValueTransition {
    @Override
    Object evaluate(Object start, Object end, float fraction) {
        // A start or end that is not a Float throws ClassCastException here.
        return interpolate((Float) start, (Float) end, fraction);
    }

    public FloatValueTransition(Float start, Float end) {
        super(start, end);
    }

    public FloatValueTransition(Float start, Float end, Interpolator interpolator) {
        super(start, end, interpolator);
    }

    Float interpolate(Float startValue, Float endValue, float fraction) {
        // Unboxing throws NullPointerException if either value is null.
        return Interpolation.lerp(((float) startValue), ((float)
                endValue), fraction);
    }
}
