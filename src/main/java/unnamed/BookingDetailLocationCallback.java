package unnamed;

import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailFragment$24;

/**
 * Adapts GpsLocationCallback for BookingDetailFragment$24. Only a successful location is passed to
 * the fragment. Loading and failure events go to the shared defaults with this instance.
 */
public final class BookingDetailLocationCallback implements GpsLocationCallback {
    public final BookingDetailFragment$24 fragment;

    public BookingDetailLocationCallback(BookingDetailFragment$24 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRequestFailed() {
        LocationFailureDefaults.onPermissionRequestFailed(this);
    }

    @Override
    public void onLoadingShowing() {
        LoadingDefaults.onLoadingShowing(this);
    }

    @Override
    public void onLoadingDissmiss() {
        LoadingDefaults.onLoadingDismiss(this);
    }

    @Override
    public final void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
        fragment.onLocationReceived(norviTixLocation);
    }

    @Override
    public void onEnableGpsFailed() {
        LocationFailureDefaults.onEnableGpsFailed(this);
    }

}
