package com.norvitix.android.ui.activity.bookingflow;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.ui.activity.webview.PaymentWebViewFragment;

/**
 * Handles the booking submit response. requestKey decides whether a non-null model goes on to the
 * success or error handling.
 */
final class BookingPreviewFragment$8 implements IResponseHandler {
    private BookingPreviewFragment fragment;
    private String requestKey;

    BookingPreviewFragment$8(BookingPreviewFragment bookingPreviewFragment, String requestKey) {
        this.fragment = bookingPreviewFragment;
        this.requestKey = requestKey;
    }

    @Override
    public void onFailure(int statusCode, int extraCode, Exception exception, Object object) {
        if (!this.fragment.isActive()) return;
        if (this.fragment.onRetainCustomNonConfigurationInstance != null) {
            this.fragment.onRetainCustomNonConfigurationInstance.dismiss();
            this.fragment.onRetainCustomNonConfigurationInstance = null;
        }
        // -1 means no network, 504 means timeout, and anything else shows the generic message with
        // the code.
        String message = statusCode == -1 ? this.fragment.getString(R.string.empty_network_unavailable_message) : (statusCode == 504 ? this.fragment.getString(R.string.alert_request_timeout) : this.fragment.getString(R.string.empty_api_error_message, statusCode));
        this.fragment.showApiErrorMsg(message);
    }

    @Override
    public void onSuccess(int statusCode, int extraCode, byte[] bytes, Object object) {
        BookingModel bookingModel = (BookingModel)object;
        if (!this.fragment.isActive()) return;
        if (this.fragment.onRetainCustomNonConfigurationInstance != null) {
            this.fragment.onRetainCustomNonConfigurationInstance.dismiss();
            this.fragment.onRetainCustomNonConfigurationInstance = null;
        }
        // A null model always goes to handleErrorResponse, whatever the key.
        if (bookingModel == null) {
            this.fragment.read(statusCode);
            return;
        }
        // Keys without PaymentWebViewFragment.successUrl stop here, after only
        // dismissing the dialog.
        if (!this.requestKey.contains(PaymentWebViewFragment.successUrl)) {
            return;
        }
        // Success needs both 200 and getSuccess(); a 200 whose model reports no success takes the
        // error path.
        if (statusCode == 200 && bookingModel.getSuccess()) {
            // The host must be BookingFlowActivity or BookingEditActivity; an edit host also gets
            // resultChanged.
            if (this.fragment.getDefaultViewModelProviderFactory instanceof BookingFlowActivity) {
                ((BookingFlowActivity)this.fragment.getDefaultViewModelProviderFactory).setBookingResult(true);
            } else {
                ((BookingEditActivity)this.fragment.getDefaultViewModelProviderFactory).setResultRequired(true);
                ((BookingEditActivity)this.fragment.getActivity()).setResultRequired(true);
            }
            BookingPreviewFragment bookingPreviewFragment = this.fragment;
            // The arguments must be present here; "is_edit_booking" switches to the update title.
            String title = this.fragment.getArguments().getBoolean("is_edit_booking") ? this.fragment.getString(R.string.tablemap_booking_update_title) : this.fragment.getString(R.string.tablemap_booking_success_title);
            bookingPreviewFragment.AudioAttributesCompatParcelizer(title, bookingModel);
            return;
        }
        this.fragment.resetPromoCodeErrorLayout();
        // A failed booking is still marked updated before the status goes to handleErrorResponse.
        if (this.fragment.getDefaultViewModelProviderFactory instanceof BookingFlowActivity) {
            ((BookingFlowActivity)this.fragment.getDefaultViewModelProviderFactory).setBookingResult(true);
        } else {
            ((BookingEditActivity)this.fragment.getDefaultViewModelProviderFactory).setResultRequired(true);
        }
        this.fragment.read(statusCode);
    }
}
