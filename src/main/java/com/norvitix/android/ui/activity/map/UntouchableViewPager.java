/*
 * A ViewPager whose touch handling can be switched off: while touchable is false, both touch hooks
 * return false, so the pager neither intercepts nor handles touches.
 */
package com.norvitix.android.ui.activity.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class UntouchableViewPager extends ViewPager {
    private boolean touchable = true;

    public UntouchableViewPager(Context context) {
        super(context);
    }

    public UntouchableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation skips the ViewPager logic entirely while touch is disabled.
        return touchable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchable && super.onTouchEvent(ev);
    }

    public void setTouchAble(boolean touchAble) {
        touchable = touchAble;
    }
}
