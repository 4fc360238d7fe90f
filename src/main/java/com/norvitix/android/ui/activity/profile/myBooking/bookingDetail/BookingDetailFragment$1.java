/*
 * Receives an image-loading timing callback, casts its value to Boolean and otherwise ignores it,
 * then calls BookingDetailFragment.access$9000 on the captured fragment.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import unnamed.ImageLoadingTimeControllerListener;

class BookingDetailFragment$1 implements ImageLoadingTimeControllerListener {
    final BookingDetailFragment fragment;

    @Override
    public void onCallback(Object value) {
        handleCallback((Boolean) value);
    }

    BookingDetailFragment$1(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void handleCallback(Boolean aBoolean) {
        BookingDetailFragment.access$9000(fragment);
    }
}
