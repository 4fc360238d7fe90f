/*
 * Reserves the drawable's intrinsic height below every item and draws the drawable in that gap,
 * spanning the list width inside its left and right padding.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleviewItemDivider extends RecyclerView.ItemDecoration {
    private Drawable mDrawable;

    public RecycleviewItemDivider(Context ctx, int drawableID){
        mDrawable = ctx.getResources().getDrawable(drawableID);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i< childCount; i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // Starting at the child's bottom plus its bottom margin places the drawable in the gap
            // reserved by getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Only a bottom offset, applied to every item including the last.
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }
}
