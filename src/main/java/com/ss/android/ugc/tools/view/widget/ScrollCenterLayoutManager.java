/*
 * A linear layout manager that moves items towards the middle of the list. Jumps use
 * scrollToPositionWithOffset with an offset of half the width minus 45dp. Smooth scrolls reuse one
 * lazily created scroller that moves the target's centre onto the centre of the visible box, at
 * 200 ms per inch.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tools.utils.UIUtils;

public class ScrollCenterLayoutManager extends LinearLayoutManager {

    /**
     * Created on the first smooth scroll and reused afterwards; each call only retargets it.
     */
    private RecyclerView.SmoothScroller innerSmoothScroller;
    private Context context;

    static class InnerSmoothScroller extends LinearSmoothScroller {

        private final static float MILLISECONDS_PER_INCH = 200f;

        InnerSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Example: at 480 dpi this gives 200/480, about 0.417 ms per pixel.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart,
                                    int boxEnd, int snapPreference) {
            // Returns the distance between the box centre and the view centre, ignoring
            // snapPreference. Example: box 0..1000 and view 100..300 give 500 - 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2)
                    - (viewStart + (viewEnd - viewStart) / 2);
        }
    }

    public ScrollCenterLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public ScrollCenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    public ScrollCenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    // 通过设置 item的offset 让第一个和最后一个 item可以居中显示
    @Override
    public void scrollToPosition(int position) {
        // Example: a width of 1080 at density 3 gives 540 - 135 = 405 pixels of offset from the
        // start edge.
        int padding = (int)(getWidth() / 2 - UIUtils.dip2Px(context, 45f));
        scrollToPositionWithOffset(position, padding);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller is built from the RecyclerView's context only on the first call; later
        // calls reuse it with a new target.
        RecyclerView.SmoothScroller scroller = getInnerSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private RecyclerView.SmoothScroller getInnerSmoothScroller(Context context) {
        if (innerSmoothScroller == null) {
            innerSmoothScroller = new InnerSmoothScroller(context);
        }
        return innerSmoothScroller;
    }
}
