/*
 * Spaces RecyclerView items by filling each item's offset rectangle from a default margin, a
 * per-position override margin or a skip list. Only the last adapter position receives a bottom
 * margin, so consecutive items are separated by a single top gap. getItemOffsets checks the
 * override map first and the skip list second, so an override wins when a position is in both. It
 * reads the adapter's item count, so an adapter must be attached.
 */
package com.norvitix.android.ui.activity.base;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;

import java.util.ArrayList;

import unnamed.CommonUtils;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final ArrayList<Integer> skipItemPositions = new ArrayList<>();
    /**
     * Override margins keyed by adapter position; a negative side falls back to the matching
     * default margin.
     */
    private final SparseArray<Margin> overrideMargins = new SparseArray<>();
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public CommonItemDecoration(int left, int top, int right, int bottom, boolean isDip, Context mContext) {
        super();

        // When isDip is set, the four values are treated as dp and converted to pixels once here;
        // otherwise they are stored unchanged.
        if (isDip) {
            left = CommonUtils.dpToPx(mContext, left);
            top = CommonUtils.dpToPx(mContext, top);
            bottom = CommonUtils.dpToPx(mContext, bottom);
            right = CommonUtils.dpToPx(mContext, right);
        }

        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public CommonItemDecoration(int width, boolean isDip, Context mContext) {
        this(width, width, width, width, isDip, mContext);
    }

    public ArrayList<Integer> getSkipItemPositions() {
        return skipItemPositions;
    }

    /**
     * Replaces rather than appends; duplicates inside mSkipList are kept, unlike with
     * addSkipItemPosition.
     */
    public void setSkipItemPositions(ArrayList<Integer> mSkipList) {
        clearAllSkipItemPosition();
        skipItemPositions.addAll(mSkipList);
    }

    public void addSkipItemPosition(int position) {
        if (!skipItemPositions.contains(position)) {
            skipItemPositions.add(position);
        }
    }

    /**
     * The Integer parameter makes the call resolve to ArrayList.remove(Object), so the matching
     * value is removed, not the element at that index.
     */
    public void removeSkipItemPosition(Integer position) {
        if (skipItemPositions.contains(position)) {
            skipItemPositions.remove(position);
        }
    }

    /**
     * A null margin is ignored, leaving any earlier override for that position in place.
     */
    public void addOverrideItemMargin(Integer position, Margin margin) {
        if (margin != null) {
            overrideMargins.put(position, margin);
        }
    }

    public void removeOverrideItemMargin(Integer position) {
        if (overrideMargins.get(position) != null) {
            overrideMargins.delete(position);
        }
    }

    public void clearAllSkipItemPosition() {
        skipItemPositions.clear();
    }

    public void clearAllOverrideItemMargin() {
        overrideMargins.clear();
    }

    public void clearAll() {
        clearAllSkipItemPosition();
        clearAllOverrideItemMargin();
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int left, top, right, bottom;
        // Example: with defaults (8,8,8,8) and three items, positions 0 and 1 get (8,8,8,0) and
        // position 2 gets (8,8,8,8); an override Margin(-1,0,-1,-1) at position 1 yields
        // (8,0,8,0).
        Margin overrideMargin = overrideMargins.get(itemPosition);

        if (overrideMargin != null) {
            if (itemPosition == (parent.getAdapter().getItemCount() - 1)) {
                left = overrideMargin.left >= 0 ? overrideMargin.left : marginLeft;
                top = overrideMargin.top >= 0 ? overrideMargin.top : marginTop;
                right = overrideMargin.right >= 0 ? overrideMargin.right : marginRight;
                bottom = overrideMargin.bottom >= 0 ? overrideMargin.bottom : marginBottom;
                outRect.set(left, top, right, bottom);
            } else {
                left = overrideMargin.left >= 0 ? overrideMargin.left : marginLeft;
                top = overrideMargin.top >= 0 ? overrideMargin.top : marginTop;
                right = overrideMargin.right >= 0 ? overrideMargin.right : marginRight;
                bottom = 0;
                outRect.set(left, top, right, bottom);

            }
        } else if (!skipItemPositions.contains(itemPosition)) {
            if (itemPosition == (parent.getAdapter().getItemCount() - 1)) {
                outRect.set(marginLeft, marginTop, marginRight, marginBottom);
            } else {
                outRect.set(marginLeft, marginTop, marginRight, 0);
            }
        } else {
            // Skipped items lose their horizontal margins. Position 0 gets no offset at all, other
            // skipped items keep the top gap, and a skipped last item also keeps the bottom gap.
            if (itemPosition == 0) {
                outRect.set(0, 0, 0, 0);
            } else if (itemPosition == (parent.getAdapter().getItemCount() - 1)) {
                outRect.set(0, marginTop, 0, marginBottom);
            } else {
                outRect.set(0, marginTop, 0, 0);
            }
        }
    }

    /**
     * Four optional sides; -1, the default, or any negative value means use the decoration's
     * margin for that side.
     */
    public static class Margin {
        public int left = -1;
        public int top = -1;
        public int right = -1;
        public int bottom = -1;

        public Margin(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public Margin(int width) {
            this(width, width, width, width);
        }
    }
}
