/*
 * Drives the fragment's floating counter from scroll events. On each downward scroll it finds the
 * index of the first visible row, walking back past rows that report -2, and calls updateCount. An
 * upward scroll hides the counter. When scrolling stops, hideCountRunnable is posted to run after
 * 2000 ms.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.sr1.list.Counter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

final class VoucherDetailPoiScrollListener extends RecyclerView.OnScrollListener {
    private NorviTixRecyclerViewAdapter adapter;
    private VoucherDetailPoiFragment fragment;
    private LinearLayoutManager layoutManager;

    VoucherDetailPoiScrollListener(VoucherDetailPoiFragment voucherDetailPoiFragment, LinearLayoutManager linearLayoutManager, NorviTixRecyclerViewAdapter runcontinuations) {
        this.fragment = voucherDetailPoiFragment;
        this.layoutManager = linearLayoutManager;
        this.adapter = runcontinuations;
    }

    /**
     * Returns null past the end of the display list, so the instanceof checks in onScrolled fail
     * instead of throwing.
     */
    private NorviTixRecyclerViewItem itemAt(int position) {
        return position > this.adapter.getDisplayList().size() - 1 ? null : this.adapter.getDisplayList().get(position);
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (i == 0) {
            this.fragment.rootView.postDelayed(this.fragment.hideCountRunnable, 2000);
        }
    }

    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        // -1 is the "no index" value, which makes updateCount hide the counter.
        int i3 = -1;
        if (findFirstVisibleItemPosition != -1 && (itemAt(findFirstVisibleItemPosition) instanceof Counter)) {
            i3 = ((Counter) itemAt(findFirstVisibleItemPosition)).getCount();
            // Items without their own index report -2; walk back to the nearest one that has it
            if (i3 == -2) {
                for (int i4 = findFirstVisibleItemPosition; i4 >= 0; i4--) {
                    if ((itemAt(i4) instanceof Counter) && (i3 = ((Counter) itemAt(i4)).getCount()) != -2) {
                        break;
                    }
                }
            }
            // If walking back found no row with an index, -1 is used, so the counter hides.
            if (i3 == -2) {
                i3 = -1;
            }
        }
        // i2 is the vertical scroll distance. Negative means scrolling up, positive means down,
        // and a zero distance changes nothing.
        if (i2 < 0) {
            this.fragment.setCountVisible(false);
        } else if (i2 > 0) {
            this.fragment.updateCount(i3);
        }
    }
}
