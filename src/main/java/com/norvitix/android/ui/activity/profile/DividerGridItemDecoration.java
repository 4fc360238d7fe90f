/*
 * Draws grid dividers from the theme's listDivider drawable. getItemOffsets reserves the
 * drawable's intrinsic width to the right of each cell and its intrinsic height below it, and
 * onDraw paints the divider into that space for every attached child. With no listDivider in the
 * theme, both methods do nothing and the cells get no gap.
 */
package com.norvitix.android.ui.activity.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider of the profile header's detail grid (HeaderHolder): the theme's list divider drawn
 * under and to the right of every cell. Written from its caller.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        // Reads android:listDivider from the theme and recycles the TypedArray straight away;
        // divider stays null when the attribute is unset.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The line under the cell extends one divider width past the cell's right edge, so it
            // meets the vertical line at the corner. For example, with a 1px divider and a cell
            // whose right edge is 100, the line ends at 101.
            divider.setBounds(child.getLeft() - params.leftMargin, bottom, right + divider.getIntrinsicWidth(), bottom + divider.getIntrinsicHeight());
            divider.draw(c);
            // The line to the right of the cell runs from the cell's top edge to its bottom edge.
            divider.setBounds(right, child.getTop() - params.topMargin, right + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider != null) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }
}
