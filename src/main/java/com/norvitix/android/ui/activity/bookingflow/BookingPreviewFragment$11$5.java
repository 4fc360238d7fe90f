package com.norvitix.android.ui.activity.bookingflow;

import android.view.View;

import com.norvitix.android.R;

final class BookingPreviewFragment$11$5 implements View.OnClickListener {
    private BookingPreviewFragment$11 parent;

    BookingPreviewFragment$11$5(BookingPreviewFragment$11 parent) {
        this.parent = parent;
    }

    /**
     * Hides the error layout (8 is GONE) and starts the refresh spinner before loadData, so the
     * spinner is showing while the reload runs.
     */
    @Override
    public void onClick(View view) {
        this.parent.bookingFragment.rootView.findViewById(R.id.api_error_layout).setVisibility(8);
        this.parent.bookingFragment.R$color.setRefreshing(true);
        this.parent.bookingFragment.loadData();
    }
}
