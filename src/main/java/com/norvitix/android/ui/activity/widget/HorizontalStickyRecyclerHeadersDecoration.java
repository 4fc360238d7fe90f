/*
 * Draws section headers for a RecyclerView. getItemOffsets reserves space above each item for its
 * header. onDraw paints a header above each child where the position calculator reports a new
 * header group, and onDrawOver paints sticky headers pinned to the left padding. Both passes
 * record each drawn header's bounds by adapter position in mHeaderRects, which
 * findHeaderPositionUnder searches for hit tests. Header views come from the header provider (a
 * HeaderViewCache by default), and invalidateHeaders clears it.
 */
package com.norvitix.android.ui.activity.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DefaultOrientationProvider;
import unnamed.DimensionCalculator;
import unnamed.HeaderPositionCalculator;
import unnamed.HeaderProvider;
import unnamed.HeaderRenderer;
import unnamed.HeaderViewCache;
import unnamed.OrientationProvider;
import unnamed.StickyHeadersAdapter;

public class HorizontalStickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadersAdapter mAdapter;
    private final HeaderRenderer mRenderer;
    private final HeaderProvider mHeaderProvider;
    private final OrientationProvider mOrientationProvider;
    /**
     * Bounds of the headers drawn in the current frame, keyed by adapter position, in the
     * RecyclerView's coordinates.
     */
    private final SparseArray<Rect> mHeaderRects = new SparseArray<>();
    /**
     * Scratch rect that the dimension calculator fills with header margins in
     * setItemOffsetsForHeader; both draw passes read its top and bottom, so they use the margins
     * from the most recent offset calculation.
     */
    private final Rect mTempRect = new Rect();
    private final DimensionCalculator mDimensionCalculator;
    private final HeaderPositionCalculator mHeaderPositionCalculator;

    /**
     * The public constructor delegates through the two private ones, which create the renderer,
     * header cache and position calculator so that all of them share one adapter, orientation
     * provider and dimension calculator.
     */
    private HorizontalStickyRecyclerHeadersDecoration(StickyHeadersAdapter adapter, HeaderRenderer renderer, OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator, HeaderProvider headerProvider, HeaderPositionCalculator headerPositionCalculator) {
        this.mAdapter = adapter;
        this.mHeaderProvider = headerProvider;
        this.mOrientationProvider = orientationProvider;
        this.mRenderer = renderer;
        this.mDimensionCalculator = dimensionCalculator;
        this.mHeaderPositionCalculator = headerPositionCalculator;
    }

    public HorizontalStickyRecyclerHeadersDecoration(StickyHeadersAdapter adapter) {
        this(adapter, new DefaultOrientationProvider(), new DimensionCalculator());
    }

    private HorizontalStickyRecyclerHeadersDecoration(StickyHeadersAdapter adapter, OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator) {
        this(adapter, orientationProvider, dimensionCalculator, new HeaderRenderer(orientationProvider), new HeaderViewCache(adapter, orientationProvider));
    }

    private HorizontalStickyRecyclerHeadersDecoration(StickyHeadersAdapter adapter, OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator, HeaderRenderer renderer, HeaderProvider headerProvider) {
        this(adapter, renderer, orientationProvider, dimensionCalculator, headerProvider,
                new HeaderPositionCalculator(adapter, headerProvider, orientationProvider, dimensionCalculator));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, returned for views with no adapter position; such views
        // get no header offset.
        if (position != -1) {
            View header = this.getHeaderView(parent, position);
            this.setItemOffsetsForHeader(outRect, header, this.mOrientationProvider.getOrientation(parent));
        }
    }

    // Reserves room above the item for its header plus the header's margins.
    private void setItemOffsetsForHeader(Rect itemOffsets, View header, int orientation) {
        this.mDimensionCalculator.getItemOffsets(this.mTempRect, header);
        // Only top is set, so left, right and bottom stay as super left them; for example, a 40px
        // header with margins 4 and 6 reserves 50px.
        itemOffsets.top = header.getHeight() + this.mTempRect.top + this.mTempRect.bottom;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Cleared once per frame here, so rectangles that onDrawOver recorded in the previous
        // frame are dropped before new ones are added.
        this.mHeaderRects.clear();
        int childCount = parent.getChildCount();
        if (childCount > 0 && this.mAdapter.getItemCount() > 0) {
            for(int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // hasNewHeader tells whether this position starts a new header group, taking
                // reverse layout into account.
                if (position != -1 && this.mHeaderPositionCalculator.hasNewHeader(position, this.mOrientationProvider.isReverseLayout(parent))) {
                    View header = this.mHeaderProvider.getHeader(parent, position);
                    canvas.save();
                    int childLeft = child.getLeft();
                    float translateX;
                    // A child whose left edge lies between 0 and the list's left edge gets its
                    // header clamped to the list's left edge; otherwise the header follows the
                    // child, even to a negative x. With padding 16 and clipping on: left 8 gives
                    // 16, left 100 gives 100, and left -20 gives -20.
                    if (childLeft >= 0 && child.getLeft() <= this.getListLeft(parent)) {
                        translateX = (float)this.getListLeft(parent);
                    } else {
                        translateX = (float)child.getLeft();
                    }

                    // Puts the header directly above the child, matching the space getItemOffsets
                    // reserved; a child top of 50 with a 40px header and margins 4 and 6 gives y
                    // 0.
                    float translateY = (float)child.getTop() - (float)header.getHeight() - (float)this.mTempRect.top - (float)this.mTempRect.bottom;
                    // Bounds are stored before the canvas is translated, so they are in list
                    // coordinates for findHeaderPositionUnder.
                    this.mHeaderRects.put(position, new Rect((int)translateX, (int)translateY, (int)translateX + header.getWidth(), (int)translateY + header.getHeight()));
                    canvas.translate(translateX, translateY);
                    header.draw(canvas);
                    canvas.restore();
                }
            }
        }

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        if (childCount > 0 && this.mAdapter.getItemCount() > 0) {
            for(int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // hasStickyHeader decides which visible child's header should stay pinned.
                if (position != -1 && this.mHeaderPositionCalculator.hasStickyHeader(child, this.mOrientationProvider.getOrientation(parent), position)) {
                    View header = this.mHeaderProvider.getHeader(parent, position);
                    canvas.save();
                    // The sticky header's x is always the left padding, whatever the clip setting,
                    // while y still follows the child.
                    float translateX = (float)parent.getPaddingLeft();
                    float translateY = (float)child.getTop() - (float)header.getHeight() - (float)this.mTempRect.top - (float)this.mTempRect.bottom;
                    // Replaces any rectangle that onDraw stored for the same position in this
                    // frame.
                    this.mHeaderRects.put(position, new Rect((int)translateX, (int)translateY, (int)translateX + header.getWidth(), (int)translateY + header.getHeight()));
                    canvas.translate(translateX, translateY);
                    header.draw(canvas);
                    canvas.restore();
                }
            }
        }

    }

    /**
     * Returns the adapter position of the first recorded header containing the point, or -1 if
     * none; only headers drawn in the last frame are searched.
     */
    public int findHeaderPositionUnder(int x, int y) {
        for(int i = 0; i < this.mHeaderRects.size(); ++i) {
            Rect rect = this.mHeaderRects.get(this.mHeaderRects.keyAt(i));
            if (rect.contains(x, y)) {
                return this.mHeaderRects.keyAt(i);
            }
        }

        return -1;
    }

    public View getHeaderView(RecyclerView parent, int position) {
        return this.mHeaderProvider.getHeader(parent, position);
    }

    public void invalidateHeaders() {
        this.mHeaderProvider.invalidate();
    }

    /**
     * Returns the left padding when the layout manager clips to padding, and 0 otherwise.
     */
    private int getListLeft(RecyclerView parent) {
        // Needs a layout manager attached to the RecyclerView.
        return parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0;
    }
}
