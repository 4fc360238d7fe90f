package unnamed;

import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingFlowResultFrament;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;

/**
 * The booking result screen's email-verification callback (its scheduleClickListener checks the
 * account's email first). As in MyVoucherDetailFragment's twin (profileClickListener ->
 * reloadWithState -> the Asia Miles partner page), a verified account goes on to the points page
 * with Asia Miles pre-opened. The decompiled class is missing.
 */
public final class BookingScheduleCallback implements CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
    private final BookingFlowResultFrament fragment;

    public BookingScheduleCallback(BookingFlowResultFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(String msg, int statusCode) {
        if (fragment.isActive()) {
            fragment.openPointsPage(null);
        }
    }
}
