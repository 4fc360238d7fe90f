/*
 * Shrinks a touched view to a fixed scale on press and animates it back to full size on release or
 * cancel, reusing one duration for both. Every event is then passed to an optional wrapped
 * listener, whose result decides whether the event is consumed.
 */
package com.ss.android.ugc.tools.view.anim;

import android.view.MotionEvent;
import android.view.View;

public class ScaleOnTouchListener implements View.OnTouchListener{

    private final float pressedScale;
    private final long duration;
    private final View.OnTouchListener delegate;

    public ScaleOnTouchListener(float pressedScale, long duration, View.OnTouchListener touchListener) {
        this.pressedScale = pressedScale;
        this.duration = duration;
        this.delegate = touchListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the plain action is compared, so moves and extra-pointer actions leave the scale
        // untouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate().scaleX(pressedScale).scaleY(pressedScale).setDuration(duration).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate().scaleX(1).scaleY(1).setDuration(duration).start();
                break;
        }
        // With no delegate this returns false, so the view's own touch and click handling still
        // runs.
        if(delegate != null && delegate.onTouch(v, event)) {
            return true;
        }
        return false;
    }
}
