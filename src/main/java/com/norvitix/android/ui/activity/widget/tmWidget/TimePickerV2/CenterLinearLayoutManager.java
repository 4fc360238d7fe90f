/*
 * Scrolls so the item at a given position sits centred across the RecyclerView's width. It does
 * this by jumping there rather than animating, with an offset of half the container width minus
 * half the item's width. The item width is the declared layout width, read by inflating that
 * item's layout from the MultiTypeAdapter. If the RecyclerView has no width yet, the jump waits
 * for a global layout that reports a positive width.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.MultiTypeAdapter;

public class CenterLinearLayoutManager extends LinearLayoutManager {
    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, final int position) {
        if (recyclerView == null) {
            return;
        }
        if (!(recyclerView.getAdapter() instanceof MultiTypeAdapter)) {
            return;
        }
        MultiTypeAdapter adapter = ((MultiTypeAdapter) recyclerView.getAdapter());
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        if (adapter.getAdapterItems().isEmpty()) {
            return;
        }

        if (adapter.getAdapterItems().get(position) == null) {
            return;
        }
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(adapter.getAdapterItems().get(position).getLayoutId(), recyclerView, false);
        // Uses the layout's declared width, not a measured one; e.g. a width of 120 gives 60, and
        // in a 400-wide list the offset is 200 - 60 = 140.
        final int halfItemViewWidth = itemView.getLayoutParams().width >> 1;
        if (recyclerView.getWidth() <= 0) {
            // The listener removes itself only once a positive width appears, so it keeps running
            // on each layout pass until then.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int containerWidth = recyclerView.getWidth();
                    if (containerWidth > 0) {
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        scrollToPositionWithOffset(position, (containerWidth >> 1) - halfItemViewWidth);
                    }
                }
            });
        } else {
            int containerWidth = recyclerView.getWidth();
            scrollToPositionWithOffset(position, (containerWidth >> 1) - halfItemViewWidth);
        }
    }
}
