/*
 * Dims the touched view to a set alpha on press and animates it back to full opacity on release or
 * cancel, both over the given duration. Every event is then passed on to an optional delegate,
 * whose result decides whether the touch is consumed.
 */
package com.ss.android.ugc.tools.view.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * @desc 用来设置view的alpha值的ontouchListener，可以为外层设置一个点击事件
 */
public class AlphaOnTouchListener implements View.OnTouchListener {
    private final float alpha;
    private final long duration;
    private View.OnTouchListener delegate;

    public AlphaOnTouchListener(float alpha, long duration, View.OnTouchListener delegate) {
        this.alpha = alpha;
        this.duration = duration;
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate().alpha(alpha).setDuration(duration).start();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.animate().alpha(1).setDuration(duration).start();
                break;
        }

        // With no delegate this returns false, so the view's own touch and click handling still
        // runs after the fade starts.
        return delegate != null && delegate.onTouch(v, event);
    }

    public void setDelegate(View.OnTouchListener delegate) {
        this.delegate = delegate;
    }
}
