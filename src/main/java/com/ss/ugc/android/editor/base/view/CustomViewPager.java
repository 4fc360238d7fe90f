/*
 * A ViewPager whose touch paging can be switched off: while disableSwiping is true, both touch
 * hooks return false without calling the ViewPager code, so a drag never turns a page.
 */
package com.ss.ugc.android.editor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;

/** The editor panels' pager: with swiping disabled, its pages change only through its tabs. */
public class CustomViewPager extends ViewPager {
    private boolean disableSwiping;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getDisableSwiping() {
        return disableSwiping;
    }

    public void setDisableSwiping(boolean disableSwiping) {
        this.disableSwiping = disableSwiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the gesture with the child views, so taps on a page still
        // reach them.
        return !disableSwiping && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit keeps ViewPager from seeing the drag at all.
        return !disableSwiping && super.onTouchEvent(ev);
    }
}
