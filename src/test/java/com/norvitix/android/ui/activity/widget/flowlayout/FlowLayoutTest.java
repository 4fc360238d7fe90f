/*
 * Lays out FlowLayout children of fixed 10-pixel height at an exact width with unspecified height.
 * It then checks where each child lands and what height the layout measures.
 */
package com.norvitix.android.ui.activity.widget.flowlayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The badge and bubble rows: children wrap to a new line when the row is full or when a child asks
 * for one, and lines beyond maxLine are not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    private static View child(FlowLayout parent, int width) {
        View view = new View(parent.getContext());
        parent.addView(view, new FlowLayout.LayoutParams(width, 10));
        return view;
    }

    private static void layout(FlowLayout layout, int width) {
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, width, layout.getMeasuredHeight());
    }

    @Test
    public void wrapsWhenTheRowIsFull() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        View a = child(layout, 60);
        View b = child(layout, 30);
        View c = child(layout, 30);
        // At width 100, a (60) and b (30) share line one at 0 and 60, because 60 + 30 = 90. Adding
        // c would need 120, so c starts line two at top 10, and two lines of 10 give a height of
        // 20.
        layout(layout, 100);
        assertEquals(20, layout.getMeasuredHeight());
        assertEquals(60, b.getLeft());
        assertEquals(0, c.getLeft());
        assertEquals(10, c.getTop());
        assertEquals(0, a.getTop());
    }

    @Test
    public void newLineAndMaxLine() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        child(layout, 20);
        View second = child(layout, 20);
        ((FlowLayout.LayoutParams) second.getLayoutParams()).setNewLine(true);
        View third = child(layout, 90);
        // The newLine flag puts the second child on line two, even though 40 of 100 would fit on
        // line one. The 90-wide third child would need 20 + 90 = 110 on that line, so it falls to
        // a third line, which maxLine 2 drops. That leaves it 0 wide and keeps the height at 20.
        layout.setMaxLine(2);
        layout(layout, 100);
        assertEquals(0, second.getLeft());
        assertEquals(10, second.getTop());
        assertEquals(20, layout.getMeasuredHeight());
        assertEquals(0, third.getWidth());
    }
}
