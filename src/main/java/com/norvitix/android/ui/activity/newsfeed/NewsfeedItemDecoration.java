/*
 * Draws a divider drawable below and to the right of each visible child of a RecyclerView, and
 * reserves space for those dividers through item offsets. The offsets leave out the bottom gap for
 * items on the last column and the right gap on the last row. onDrawOver records in hasFullSpan
 * whether the first attached child spans all columns, and isLastRow then reads that value during
 * getItemOffsets. The casts require a StaggeredGridLayoutManager.
 */
package com.norvitix.android.ui.activity.newsfeed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.norvitix.android.R;


public class NewsfeedItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Its intrinsic width is the thickness of vertical dividers, and its intrinsic height is the
     * thickness of horizontal ones.
     */
    private final Drawable mDivider;

    /**
     * Written only in onDrawOver, so it holds the result of the latest draw pass and stays false
     * until the first draw.
     */
    private boolean hasFullSpan;

    public NewsfeedItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context,R.drawable.newsfeed_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Only the first attached child is checked. A layout with no children draws nothing and
        // leaves hasFullSpan unchanged.
        View child = parent.getLayoutManager().getChildAt(0);
        if (child == null) {
            return;
        }


        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();

        hasFullSpan = params.isFullSpan();
        drawHorizontal(c, parent);
        drawVertical(c, parent);

    }

    /**
     * Draws a divider below each child, widened by the divider width so it also covers the corner
     * under the vertical divider. Example: left 0, right 100, bottom 200, zero margins and a 2×2
     * divider give bounds (0, 200, 102, 202).
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int widthPadding = child.getLeft() - params.leftMargin;
            final int width = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(widthPadding, top, width, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Draws a vertical divider to the right of each child of the RecyclerView.
     *
     * @param c      Canvas to draw dividers
     * @param parent RecyclerView whose children get dividers
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        // Example: top 0, bottom 200, right 100, zero margins and a divider 2 wide give bounds
        // (100, 0, 102, 200).
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int heightPadding = child.getTop() - params.topMargin;
            final int height = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, heightPadding, right, height);
            mDivider.draw(c);
        }
    }

    /**
     * Returns -1 for any other layout manager.
     */
    private int getSpanCount(RecyclerView parent) {
        // Only supports StaggeredGridLayoutManager.
        int spanCount = -1;

        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }

        return spanCount;
    }

    /**
     * Does a linear scan of the attached children. It returns null when no attached child has the
     * given adapter position.
     */
    private StaggeredGridLayoutManager.LayoutParams findParams(StaggeredGridLayoutManager layoutManager, int pos) {
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutManager.getChildAt(i).getLayoutParams();
            if (params.getViewAdapterPosition() == pos) {
                return params;
            }
        }
        return null;
    }

    /**
     * In vertical orientation the answer depends on an attached view's span index or full-span
     * flag, so an unattached position is never treated as last column. Horizontal orientation uses
     * item counts only.
     */
    private boolean isLastColumn(StaggeredGridLayoutManager layoutManager, int spanCount, int listItemCount, int pos) {
        int orientation = layoutManager.getOrientation();
        StaggeredGridLayoutManager.LayoutParams params = findParams(layoutManager, pos);
        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
            return params != null && (params.getSpanIndex() == spanCount - 1 || params.isFullSpan());
        } else {
            // With horizontal orientation: 7 items and 3 spans give 7 - 7 % 3 = 6, so position 6
            // counts as last column. 6 items give 6 - 3 = 3.
            int lastColumnPos = listItemCount % spanCount == 0 ? listItemCount - spanCount : listItemCount - listItemCount % spanCount;

            if (pos >= lastColumnPos) {
                return true;
            }

        }
        return false;
    }

    private boolean isLastRow(StaggeredGridLayoutManager layoutManager, int spanCount, int listItemCount, int pos) {
        int orientation = layoutManager.getOrientation();
        StaggeredGridLayoutManager.LayoutParams params = findParams(layoutManager, pos);

        // For example, 10 items and 2 spans: without a full-span first child this is 8. With one
        // the rows start after it, so it is 9, the start of the last row.
        int lastRowPos =  !hasFullSpan ? listItemCount - spanCount : listItemCount - 1 - (listItemCount + spanCount - 2) % spanCount;

        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
            if(pos >= lastRowPos){
                return true;
            }
        }else {

            // In horizontal orientation, a full-span item or the final adapter item counts as the
            // last row.
            if( (params != null && params.isFullSpan()) || pos == listItemCount-1  ){
                return true;
            }

        }
        return false;
    }

    /**
     * Item counts come from the state, so they cover the whole adapter and not just the attached
     * views. Example: vertical layout, 2 spans, 4 items and no full-span header give lastRowPos 2.
     * Position 3 in span index 1 is then both last row and last column and gets only a right inset
     * of the divider width.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        boolean isLastColumn = isLastColumn(layoutManager, spanCount, state.getItemCount(), itemPosition);
        boolean isLastRow = isLastRow(layoutManager, spanCount, state.getItemCount(), itemPosition);

        if (isLastRow && isLastColumn && state.getItemCount() > 1 && layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else if (isLastRow && isLastColumn) {
            // Reached for a single item, or in horizontal orientation. No space is reserved.
            outRect.set(0, 0, 0, 0);

        } else if (isLastColumn) {
            // Last column only: the gap goes below the item.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else if (isLastRow) {
            // Last row only: the gap goes to the right of the item.
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
        }

    }
}
