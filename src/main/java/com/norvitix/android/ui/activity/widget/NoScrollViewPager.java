/*
 * Makes a ViewPager whose swiping is switched off until setScrollable(true) is called. Touch
 * handling, interception and horizontal-scroll queries all answer false while scrolling is off.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.belritec.util.Log;

public class NoScrollViewPager extends ViewPager {

    /**
     * Starts false, so a new pager ignores swipes by default.
     */
    private boolean isScrollable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scroll) {
        this.isScrollable = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isScrollable) {
            // Returning false leaves the touch unconsumed by the pager.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!this.isScrollable) {
            // Reporting no horizontal scroll lets parents and children treat the pager as fixed.
            return false;
        }
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!this.isScrollable) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            // These two exception types thrown by ViewPager's interception are logged and
            // swallowed, and false is returned so the touch still reaches the children.
            Log.e("Error", ex);
        } catch (ArrayIndexOutOfBoundsException ex) {
            Log.e("Error", ex);
        }
        return false;
    }
}
