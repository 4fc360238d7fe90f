package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The auto-scrolling header pager (RMSSr2HeadViewPager) paging up and down, as home's what's-new
 * card uses it: each page is moved from the horizontal slot into the vertical one, and touches
 * are handed to the pager with their x and y swapped.
 */
public class VerticalInfiniteViewPager extends RMSSr2HeadViewPager {

    public VerticalInfiniteViewPager(Context context) {
        this(context, null);
    }

    public VerticalInfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, (View page, float position) -> {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
