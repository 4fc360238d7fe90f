/*
 * Makes smoothScrollToPosition align the target item's leading edge with the list's leading edge
 * in both orientations, replacing the default scroller that stops as soon as the item is visible.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scroll brings the target item to the top of the list
 * rather than just into view.
 */
public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context) {
        super(context);
    }

    public TopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // SNAP_TO_START makes the scroller end with the target's start at the list's start edge,
        // if the content can scroll that far.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // Each call builds a new scroller; startSmoothScroll replaces any scroll still running.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
