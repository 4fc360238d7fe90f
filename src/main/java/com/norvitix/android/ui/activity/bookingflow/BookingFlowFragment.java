package com.norvitix.android.ui.activity.bookingflow;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingModel;

/**
 * The booking preview page of a new booking, hosted by BookingFlowActivity. It submits the booking
 * with BookingManager.confirmBooking (the request built by the preview for a new booking) and
 * opens the result screen; a failed submit shows the API error with a retry.
 */
public class BookingFlowFragment extends BookingPreviewFragment {
    /**
     * Bundle key of the special-request text: the preview's own key.
     */
    public static String specialRequestTextKey = AudioAttributesCompatParcelizer_3;

    private final IResponseHandler<BookingModel> confirmHandler = new IResponseHandler<BookingModel>() {
        @Override
        public void onSuccess(int requestCode, int statusCode, byte[] body, BookingModel booking) {
            if (!isActive()) {
                return;
            }
            dismissSubmitDialog();
            if (booking == null) {
                return;
            }
            if (getActivity() instanceof BookingFlowActivity) {
                ((BookingFlowActivity) getActivity()).setBookingResult(true);
            }
            AudioAttributesCompatParcelizer(getString(R.string.tablemap_booking_success_title), booking);
        }

        @Override
        public void onFailure(int requestCode, int statusCode, Exception exception, BookingModel booking) {
            if (!isActive()) {
                return;
            }
            dismissSubmitDialog();
            // The promo-code errors have their own dialog in the preview; the rest get the API
            // error dialog, whose retry submits again.
            if ((requestCode == 417 && booking != null) || requestCode == 495) {
                AudioAttributesCompatParcelizer(requestCode, booking);
            } else {
                showApiErrorDialog(requestCode, v -> IconCompatParcelizer());
            }
        }
    };

    public static BookingFlowFragment newInstance(Bundle bundle) {
        BookingFlowFragment fragment = new BookingFlowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The picked date, time and seats are read, then the preview is requested for them (as the edit
     * preview requests its own).
     */
    @Override
    public void loadData() {
        super.loadData();
        R$color();
    }

    /**
     * Submits the new booking.
     */
    @Override
    protected void IconCompatParcelizer() {
        BookingManager.getInstance().confirmBooking(MediaBrowserCompat$MediaItem(), onCreate, confirmHandler, this);
    }

    /**
     * The offer section is shown: the answer's booking menus become the form's menu list, which the
     * offer layer picks from (a list with a pick stays); a new booking has no earlier payment to carry over.
     */
    @Override
    protected void AudioAttributesCompatParcelizer() {
        if ((MediaBrowserCompat$SearchResultReceiver == null || !MediaBrowserCompat$SearchResultReceiver.isSelected)
                && !MediaSessionCompat$ResultReceiverWrapper.bookingMenu.isEmpty()) {
            MediaBrowserCompat$SearchResultReceiver = new BookingMenuRootListingModel();
            MediaBrowserCompat$SearchResultReceiver.bookingMenuModels = MediaSessionCompat$ResultReceiverWrapper.bookingMenu;
        }
    }

    /**
     * Another user signed in while the page was open: the preview is loaded again for that user.
     */
    public void onLoginUserChanged() {
        MediaMetadataCompat();
    }

    private void dismissSubmitDialog() {
        if (onRetainCustomNonConfigurationInstance != null) {
            onRetainCustomNonConfigurationInstance.dismiss();
            onRetainCustomNonConfigurationInstance = null;
        }
    }
}
