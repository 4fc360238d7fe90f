/*
 * Presets the inherited cubic easing curve's two control points to (0.75, 0) and (0.65, 1).
 */
package com.ss.android.ugc.tools.view.anim;

public class EaseInInterpolator extends EaseCubicInterpolator {

    public EaseInInterpolator() {
        mControlPoint1.x = 0.75f;
        mControlPoint1.y = 0f;
        mControlPoint2.x = 0.65f;
        mControlPoint2.y = 1f;
    }
}
