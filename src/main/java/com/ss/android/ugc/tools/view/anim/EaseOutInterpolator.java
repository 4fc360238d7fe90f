/*
 * Presets the inherited cubic easing curve's two control points to (0.35, 0) and (0.25, 1).
 */
package com.ss.android.ugc.tools.view.anim;

public class EaseOutInterpolator extends EaseCubicInterpolator {

    public EaseOutInterpolator() {
        mControlPoint1.x = 0.35f;
        mControlPoint1.y = 0f;
        mControlPoint2.x = 0.25f;
        mControlPoint2.y = 1f;
    }
}
