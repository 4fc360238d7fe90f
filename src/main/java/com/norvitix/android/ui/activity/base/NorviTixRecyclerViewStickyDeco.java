/*
 * On each frame onDrawOver searches back from the first visible position for the nearest sticky
 * item. It also scans the attached children for the first sticky row on screen, then decides which
 * item to pin and how far to push it up. setCurrentHeader builds, binds, measures and lays out a
 * separate holder for the chosen item. The item, holder and view are cached in fields between
 * frames, so a new holder is made only when the pinned item changes.
 */
package com.norvitix.android.ui.activity.base;

import android.graphics.Canvas;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pins a drawn copy of the nearest sticky row over the top of the list. It works only with an
 * NorviTixRecyclerViewAdapter and a LinearLayoutManager; with anything else it draws nothing.
 */
public class NorviTixRecyclerViewStickyDeco extends RecyclerView.ItemDecoration {

    /**
     * Set to null when the adapter has no data; otherwise only replaced by setCurrentHeader in
     * this class.
     */
    public View currentHeaderView = null;
    /**
     * When true, the cached header is rebound before every draw, so its contents follow changes to
     * the item while it stays pinned.
     */
    public boolean populateBeforeDraw = false;

    NorviTixRecyclerViewItem currentHeaderItem = null;
    NorviTixRecyclerViewHolder currentViewHolder;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!(parent.getAdapter() instanceof NorviTixRecyclerViewAdapter)) return;
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        NorviTixRecyclerViewAdapter adapter = (NorviTixRecyclerViewAdapter) parent.getAdapter();

        if (adapter.getDataCount() <= 0) {
            currentHeaderView = null;
            return;
        }

        // Returns RecyclerView.NO_POSITION (-1) when nothing is laid out, which skips the backward
        // search.
        int firstVisiblePostiion = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

        NorviTixRecyclerViewItem hiddenHeaderItem = null;
        NorviTixRecyclerViewItem visibleHeaderItem = null;

        // search backwards until we find a hidden header
        if (firstVisiblePostiion >= 0) {
            // The start index is included, so a sticky row partly scrolled off the top counts as
            // the hidden header; with sticky rows at 0 and 6 and first visible 4, item 0 is found.
            for (int i = firstVisiblePostiion; i >= 0; --i) {
                NorviTixRecyclerViewItem item = adapter.get(i);
                if (!(item instanceof NorviTixRecyclerViewStickyItem)) continue;
                NorviTixRecyclerViewStickyItem headerItem = (NorviTixRecyclerViewStickyItem) item;
                if (headerItem.isSticky()) {
                    hiddenHeaderItem = item;
                    break;
                }
            }
        }

        View visibleHeaderView = null;
        // search forwards until we find a visible header
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);
            // Children being removed or animated out have no adapter position and are skipped.
            if (position == RecyclerView.NO_POSITION) continue;
            NorviTixRecyclerViewItem item = adapter.get(position);
            if (!(item instanceof NorviTixRecyclerViewStickyItem)) continue;
            NorviTixRecyclerViewStickyItem headerItem = (NorviTixRecyclerViewStickyItem) item;
            if (headerItem.isSticky()) {
                visibleHeaderView = childView;
                visibleHeaderItem = item;
                break;
            }
        }

        // With no sticky row on screen, the cached header stands in; setCurrentHeader laid it out
        // at top 0, so the checks below neither offset nor replace it.
        if (visibleHeaderItem == null && visibleHeaderView == null) {
            visibleHeaderItem = currentHeaderItem;
            visibleHeaderView = currentHeaderView;
        }

        int offset = 0;
        // we are showing a visible header view
        if (visibleHeaderView != null) {
            // A top no greater than the row's height means the on-screen sticky row is within one
            // row of the list top, or above it; only then can it push or replace the pinned
            // header.
            int viewHeight = visibleHeaderView.getHeight();
            int yPosOfView = visibleHeaderView.getTop();
            // the visible header is at the top, we need to display only the hidden header
            if (viewHeight >= yPosOfView && visibleHeaderItem != null) {

                // draw offset on top
                if (hiddenHeaderItem != null && currentHeaderItem != visibleHeaderItem) {
                    // Example: an incoming sticky row with top 30 gives offset 30, and if the
                    // pinned header is 48 px tall the draw step shifts it up 48 - 30 = 18 px so
                    // its bottom meets that row.
                    offset = yPosOfView;
                }

                // draw visible header
                if (yPosOfView < 0 && currentHeaderItem != visibleHeaderItem) {
                    // A negative top means the incoming row has passed the list top, so it becomes
                    // the pinned header.
                    setCurrentHeader(parent, visibleHeaderItem);
                }

                // draw hidden header
                if (yPosOfView > 0 && hiddenHeaderItem != null && currentHeaderItem != hiddenHeaderItem) {
                    // A positive top means the row is still below the list top, so the earlier
                    // sticky item from the backward search stays pinned.
                    setCurrentHeader(parent, hiddenHeaderItem);
                }
            }
            else if (hiddenHeaderItem != null && currentHeaderItem != hiddenHeaderItem) {
                // When the on-screen sticky row is farther down than its own height, the earlier
                // sticky item is pinned with no offset.
                setCurrentHeader(parent, hiddenHeaderItem);
            }
        }

        // No header has been built since the view was last cleared.
        if (currentHeaderView == null) return;

        // draw the header
        if (offset != 0) {
            c.save();
            // Uses the pinned header's measured height, not the incoming row's, so the shift
            // depends on which header is pinned.
            c.translate(0, -(currentHeaderView.getMeasuredHeight() - offset));
            // Nothing is drawn without an earlier sticky item, even when a header view is cached.
            if (hiddenHeaderItem != null) {
                if (populateBeforeDraw) {
                    currentHeaderItem.bindViewHolder(currentViewHolder);
                }
                currentHeaderView.draw(c);
            }
            c.restore();
        }
        else if (hiddenHeaderItem != null) {
            if (populateBeforeDraw) {
                currentHeaderItem.bindViewHolder(currentViewHolder);
            }
            currentHeaderView.draw(c);
        }
    }

    /**
     * Creates a holder through the item's own createViewHolder and bindViewHolder, sizes it to the
     * list width with height at most the list height, and lays it out at 0,0. Drawing it on the
     * untranslated list canvas then puts it at the top. Each call makes a new holder, and the
     * previous references are overwritten.
     */
    private void setCurrentHeader(RecyclerView parent, NorviTixRecyclerViewItem item) {
        currentHeaderItem = item;
        currentViewHolder = currentHeaderItem.createViewHolder(parent);
        currentHeaderItem.bindViewHolder(currentViewHolder);
        currentHeaderView = currentViewHolder.itemView;
        currentHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);

        currentHeaderView.measure(widthSpec, heightSpec);
        currentHeaderView.layout(0, 0, currentHeaderView.getMeasuredWidth(), currentHeaderView.getMeasuredHeight());
    }
}
