/*
 * Listens for global layout changes. On each one, it calls DoubleBookingListingFragment.dispatch
 * with the fragment wrapped in an array, two fixed ints, and the current time in milliseconds cut
 * to an int.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingListingFragment;

public final class DefaultRunnableScheduler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DoubleBookingListingFragment fragment;

    @Override
    public final void onGlobalLayout() {
        DoubleBookingListingFragment.dispatch(new Object[]{this.fragment}, -530418338, 530418339, (int) System.currentTimeMillis());
    }

    public DefaultRunnableScheduler(DoubleBookingListingFragment doubleBookingListingFragment) {
        this.fragment = doubleBookingListingFragment;
    }
}
