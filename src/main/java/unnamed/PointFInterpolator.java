/*
 * Interpolates between two PointF values for ValueInterpolation by blending x and y separately
 * with MathUtil.lerp and writing both into one shared point.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class PointFInterpolator extends ValueInterpolation {

    /**
     * The same instance is returned on every call, so each result is overwritten by the next
     * interpolate call; a caller that keeps a point must copy it.
     */
    private final PointF result = new PointF();

    @Override
    Object evaluate(Object val1, Object val2, float lerp) {
        return interpolate((PointF) val1, (PointF) val2, lerp);
    }

    public PointFInterpolator(PointF point1, PointF point2) {
        super(point1, point2);
    }

    public PointFInterpolator(PointF point1, PointF point2, Interpolator interpolator) {
        super(point1, point2, interpolator);
    }

    PointF interpolate(PointF point1, PointF point2, float lerp) {
        result.set(MathUtil.lerp(point1.x, point2.x, lerp),
                MathUtil.lerp(point1.y, point2.y, lerp));
        return result;
    }
}
