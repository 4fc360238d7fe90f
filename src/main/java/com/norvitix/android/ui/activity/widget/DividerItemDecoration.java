/*
 * Reserves room after each child in getItemOffsets and paints the divider into exactly that room
 * in onDraw, beneath the item views. The margin trims the divider only across the list: its left
 * and right apply to vertical lists, its top and bottom to horizontal ones.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider after every item of a vertical (1) or horizontal (0) list: the theme's list
 * divider, or a given drawable, optionally inset by a margin.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * These equal RecyclerView's own constants, so a LinearLayoutManager's orientation can be
     * passed as is; any value other than VERTICAL draws horizontally.
     */
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /** Insets of the divider, in pixels. */
    public static class Margin {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Margin(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * obtainStyledAttributes reads these attributes from the theme; index 0 below is listDivider.
     */
    private static final int[] ATTRS = {android.R.attr.listDivider};

    private final Drawable divider;
    private final int orientation;
    private final Margin margin;
    private final Rect bounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        this(context, new Margin(0, 0, 0, 0), orientation);
    }

    public DividerItemDecoration(Context context, Margin margin, int orientation) {
        // The TypedArray is recycled only after the drawable has been read. If the theme has no
        // list divider, the drawable is null, and the decoration then draws nothing and reserves
        // no space.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        this.margin = margin;
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        // The context is not used; the margin is zero.
        this(divider, orientation);
    }

    public DividerItemDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
        this.margin = new Margin(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a divider or a layout manager, nothing is drawn.
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        // The canvas is saved and restored so that nothing done while drawing leaks into the rest
        // of the list's drawing.
        c.save();
        int childCount = parent.getChildCount();
        if (orientation == VERTICAL) {
            int left = parent.getPaddingLeft() + margin.left;
            int right = parent.getWidth() - parent.getPaddingRight() - margin.right;
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // The decorated bounds include the strip reserved in getItemOffsets. Subtracting
                // the divider's height from their bottom places it in that strip; for example, a
                // bottom of 200 with a 2 px divider gives 198 to 200. Adding translationY keeps
                // the divider with its item while the item is animated.
                parent.getDecoratedBoundsWithMargins(child, bounds);
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
                divider.draw(c);
            }
        } else {
            int top = parent.getPaddingTop() + margin.top;
            int bottom = parent.getHeight() - parent.getPaddingBottom() - margin.bottom;
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                // The same placement as above, along x: the divider fills the strip reserved at
                // each item's right edge and moves with translationX.
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), top, right, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.setEmpty();
        } else if (orientation == VERTICAL) {
            // Every item reserves space, including the last, so a divider is also drawn after the
            // final row.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
