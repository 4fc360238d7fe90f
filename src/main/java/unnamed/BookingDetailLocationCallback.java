package unnamed;

import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailFragment$24;

/**
 * Adapts GpsPermissionCallback for BookingDetailFragment$24. Only a successful location is passed to
 * the fragment. Loading and failure events go to the shared defaults with this instance.
 */
public final class BookingDetailLocationCallback implements GpsPermissionCallback {
    public final BookingDetailFragment$24 fragment;

    public BookingDetailLocationCallback(BookingDetailFragment$24 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRequestFailed() {
        GpsCallbackDefaults.onPermissionRequestFailed(this);
    }

    @Override
    public void onLoadingShowing() {
        LoadingCallbackDefaults.onLoadingShowing(this);
    }

    @Override
    public void onLoadingDissmiss() {
        LoadingCallbackDefaults.onLoadingDismiss(this);
    }

    @Override
    public final void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
        fragment.onLocationReceived(norviTixLocation);
    }

    @Override
    public void onEnableGpsFailed() {
        GpsCallbackDefaults.onEnableGpsFailed(this);
    }

}
