/*
 * Handles the result of the takeaway checkout request for the order detail fragment. Both
 * callbacks do nothing once the fragment is inactive, and otherwise hide its loading view first.
 * Success then hands control to a routine in the fragment's dispatcher, while failure shows a
 * message that includes the status code.
 */
package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;

import unnamed.SnackbarBuilder;

class CheckoutResponseHandler implements IResponseHandler<TakeAwayCheckOutModel> {
    final TakeawayCheckoutOrderDetailFragment fragment;

    CheckoutResponseHandler(TakeawayCheckoutOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(int statusCode, int requestId, byte[] response, TakeAwayCheckOutModel model) {
        if (!fragment.isActive()) {
            return;
        }
        fragment.showLoadingView(View.GONE);
        // Routed through the fragment's dispatcher; the key arguments select the routine
        TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{fragment},
                2057905790, -2057905789, (int) System.currentTimeMillis());
    }

    public void onFailure(int statusCode, int requestId, Exception error, TakeAwayCheckOutModel model) {
        if (!fragment.isActive()) {
            return;
        }
        fragment.showLoadingView(View.GONE);
        // Status codes -1 and 9999 get the no-network icon, and every other failure code gets the
        // error icon; both branches use the same message text.
        if (statusCode == -1 || statusCode == 9999) {
            // The dispatcher's result is cast to View and passed as the view the message is shown
            // from.
            SnackbarBuilder.showMessage((View) TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{fragment},
                            -983204175, 983204177, (int) System.currentTimeMillis()),
                    fragment.getString(R.string.empty_api_error_message, statusCode),
                    R.drawable.no_network_toast_icon);
        } else {
            SnackbarBuilder.showMessage((View) TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{fragment},
                            154555032, -154555029, (int) System.currentTimeMillis()),
                    fragment.getString(R.string.empty_api_error_message, statusCode),
                    R.drawable.common_toast_error);
        }
    }
}
