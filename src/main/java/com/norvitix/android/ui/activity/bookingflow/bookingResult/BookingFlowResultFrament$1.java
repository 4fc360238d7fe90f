/*
 * Callback object owned by a BookingFlowResultFrament; whatever Boolean arrives, it calls the
 * fragment helper access$11000 with false.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import unnamed.ImageLoadingTimeControllerListener;

class BookingFlowResultFrament$1 implements ImageLoadingTimeControllerListener {
    final BookingFlowResultFrament this$0;

    BookingFlowResultFrament$1(final BookingFlowResultFrament this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCallback(final Object o) {
        // A non-Boolean argument makes this cast throw ClassCastException.
        this.onLoadingChanged((Boolean) o);
    }

    public void onLoadingChanged(final Boolean b) {
        BookingFlowResultFrament.access$11000(this.this$0, false);
    }
}
