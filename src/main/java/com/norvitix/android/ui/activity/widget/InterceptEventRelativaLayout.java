/*
 * A RelativeLayout that claims every touch event for itself, so its children never receive
 * touches.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptEventRelativaLayout extends RelativeLayout {

    public InterceptEventRelativaLayout(Context context) {
        super(context);
    }

    public InterceptEventRelativaLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public InterceptEventRelativaLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event, ACTION_DOWN included, routes whole gestures to this
        // layout's own onTouchEvent.
        return true;
    }
}
