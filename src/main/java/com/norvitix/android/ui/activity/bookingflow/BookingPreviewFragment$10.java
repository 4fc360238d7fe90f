package com.norvitix.android.ui.activity.bookingflow;

import android.view.View;

/**
 * Click listener that takes the tap and does nothing with it.
 */
final class BookingPreviewFragment$10 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // do nothing
    }
}
