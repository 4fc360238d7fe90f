/*
 * Gives a view press feedback: on touch down its alpha fades from 1 to the given value over 200
 * ms, and on up or cancel it fades back to 1. The touch listener returns false, so the view still
 * handles its clicks.
 */
package com.ss.android.ugc.tools.utils;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ViewOnTouchUtils {
    private ViewOnTouchUtils() {
    }

    public static void setAlpha(final View view, final float alpha) {
        if (view == null) return;

        // This replaces any touch listener already set on the view.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setAlpha(view, 1.0f, alpha);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                setAlpha(view, alpha, 1.0f);
            }
            return false;
        });
    }

    private static void setAlpha(View view, float startAlpha, float endAlpha) {
        // Setting startAlpha first makes the animation, which reads getAlpha(), begin from that
        // value, so a release during the fade jumps to startAlpha before returning to 1.
        view.setAlpha(startAlpha);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), endAlpha);
        alphaAnim.setDuration(200);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.start();
    }
}
