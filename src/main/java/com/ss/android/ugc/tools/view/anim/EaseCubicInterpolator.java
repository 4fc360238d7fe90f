package com.ss.android.ugc.tools.view.anim;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * The base of the ease interpolators (missing in the tree, written from its subclasses): a cubic
 * Bezier timing curve from (0, 0) to (1, 1) through the two control points the subclasses set.
 */
public class EaseCubicInterpolator implements Interpolator {
    private static final int STEPS = 4096;

    protected PointF mControlPoint1 = new PointF();
    protected PointF mControlPoint2 = new PointF();

    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f) {
            return 1f;
        }
        // x(t) rises with t for control points inside the unit square: find t for x by bisection.
        float low = 0f;
        float high = 1f;
        float t = input;
        for (int i = 0; i < STEPS && high - low > 1e-6f; i++) {
            t = (low + high) / 2f;
            if (bezier(t, mControlPoint1.x, mControlPoint2.x) < input) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(t, mControlPoint1.y, mControlPoint2.y);
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }
}
