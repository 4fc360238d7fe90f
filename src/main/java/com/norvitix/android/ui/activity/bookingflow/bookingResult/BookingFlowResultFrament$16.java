/*
 * Callback for a BookingFlowResultFrament that casts its argument to Boolean and then does nothing
 * with it.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import unnamed.ImageLoadingTimeControllerListener;

class BookingFlowResultFrament$16 implements ImageLoadingTimeControllerListener {
    final BookingFlowResultFrament this$0;

    BookingFlowResultFrament$16(final BookingFlowResultFrament this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCallback(final Object o) {
        this.onResult((Boolean) o);
    }

    /**
     * The body is empty, so the callback's only effect is the cast.
     */
    public void onResult(final Boolean b) {
    }
}
