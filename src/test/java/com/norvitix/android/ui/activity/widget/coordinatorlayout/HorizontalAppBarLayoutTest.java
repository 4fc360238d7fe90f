/*
 * Builds a 1080 by 600 HorizontalCoordinatorLayout that holds a HorizontalAppBarLayout with one
 * 300-wide scrolling child and a full-size content view using ScrollingViewBehavior. After measure
 * and layout, a horizontal nested scroll is sent from the content view through the coordinator,
 * and the test checks how far the bar and the content move.
 */
package com.norvitix.android.ui.activity.widget.coordinatorlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.norvitix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A horizontal app bar in its coordinator, with a scrolling view beside it: the bar gets its
 * default behavior, the view is laid out to its right, and a horizontal nested scroll first moves
 * the bar off to the left, taking the view along.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalAppBarLayoutTest {

    @Test
    public void aHorizontalNestedScrollCollapsesTheBarAndMovesTheViewBesideIt() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        HorizontalCoordinatorLayout parent = new HorizontalCoordinatorLayout(context);
        HorizontalAppBarLayout bar = new HorizontalAppBarLayout(context);
        HorizontalAppBarLayout.LayoutParams barChildParams = new HorizontalAppBarLayout.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT);
        // The scroll flag marks this 300-wide child as one the bar may scroll off.
        barChildParams.setScrollFlags(HorizontalAppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        bar.addView(new View(context), barChildParams);
        parent.addView(bar, new HorizontalCoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View content = new View(context);
        HorizontalCoordinatorLayout.LayoutParams contentParams = new HorizontalCoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.setBehavior(new HorizontalAppBarLayout.ScrollingViewBehavior());
        parent.addView(content, contentParams);

        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1080, 600);

        assertTrue(((HorizontalCoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior() instanceof HorizontalAppBarLayout.Behavior);
        // The bar's only child is 300 wide, so the content view with ScrollingViewBehavior starts
        // at x = 300.
        assertEquals(300, content.getLeft());

        assertTrue(parent.onStartNestedScroll(content, content, ViewCompat.SCROLL_AXIS_HORIZONTAL, ViewCompat.TYPE_TOUCH));
        int[] consumed = new int[2];
        // A 100-pixel horizontal pre-scroll is fully taken by the bar: consumed[0] becomes 100,
        // the bar's left edge moves from 0 to -100, and the content follows from 300 to 200.
        parent.onNestedPreScroll(content, 100, 0, consumed, ViewCompat.TYPE_TOUCH);

        assertEquals(100, consumed[0]);
        assertEquals(-100, bar.getLeft());
        assertEquals(200, content.getLeft());
    }
}
