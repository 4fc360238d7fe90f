/*
 * Handles the server reply to a retention-offer claim for an OfferDetailFragment, and changes its
 * UI only while the fragment's isActive() is true. onSuccess and onFailure cast the untyped result
 * to ClaimRetentionOfferResultModel and pass it to handleSuccess or handleFailure, which both hide
 * the loading view first. A 200 status shows a success snackbar and gives the button from
 * access$8800 a new label and listener. Any other status restores the retention label, shows the
 * claimed-status view and writes a message for that status into the header. Transport failures
 * only set a header message.
 */
package com.norvitix.android.ui.activity.offers;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.ClaimRetentionOfferResultModel;

import unnamed.SnackbarBuilder;

class ClaimRetentionOfferHandler implements IResponseHandler {
    final OfferDetailFragment fragment;

    ClaimRetentionOfferHandler(OfferDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final int statusCode, final int subCode, final Exception exception, final Object result) {
        // A null result casts without error and reaches handleFailure as null; no field of it is
        // read there.
        this.handleFailure(statusCode, subCode, exception, (ClaimRetentionOfferResultModel) result);
    }

    @Override
    public void onSuccess(final int statusCode, final int subCode, final byte[] data, final Object result) {
        this.handleSuccess(statusCode, subCode, data, (ClaimRetentionOfferResultModel) result);
    }

    public void handleSuccess(final int statusCode, final int subCode, final byte[] data, final ClaimRetentionOfferResultModel result) {
        // When isActive() is false nothing is touched, so a reply that arrives late leaves the
        // views as they are.
        if (this.fragment.isActive()) {
            this.fragment.showLoadingView(View.GONE);
            // Only 200 counts as a claim success here; any other code delivered through onSuccess,
            // such as 460, goes to the error branch below.
            if (statusCode == 200) {
                new SnackbarBuilder(this.fragment.getContext(), OfferDetailFragment.access$8400(this.fragment))
                        .show(Snackbar.LENGTH_LONG, this.fragment.getString(R.string.tablemap_booking_success_details), Integer.valueOf(R.drawable.success_toast_icon));
                // On success the button returned by access$8800 gets the listener from access$8500
                // and the book label, replacing the retention-view setup made in the error branch.
                OfferDetailFragment.access$8800(this.fragment).setOnClickListener(OfferDetailFragment.access$8500(this.fragment));
                OfferDetailFragment.access$8800(this.fragment).setText(R.string.coupon_available_book);
            } else {
                // The view is looked up through the fragment's keyed dispatcher
                ((TextView) OfferDetailFragment.dispatch(new Object[]{this.fragment}, 1695718812, -1695718805, (int) System.currentTimeMillis())).setVisibility(View.GONE);
                OfferDetailFragment.access$8800(this.fragment).setText(R.string.coupon_retention_view);
                OfferDetailFragment.access$8800(this.fragment).setOnClickListener(OfferDetailFragment.access$8600(this.fragment));
                String message;
                // Codes 460, 461 and 462 each map to their own message; any other non-200 code,
                // e.g. 500, is formatted into empty_api_error_message as its argument.
                if (statusCode == 460) {
                    message = this.fragment.getString(R.string.tablemap_retention_offer_transfer_error_460);
                } else if (statusCode == 461) {
                    message = this.fragment.getString(R.string.tablemap_retention_offer_transfer_error_461);
                } else if (statusCode == 462) {
                    message = this.fragment.getString(R.string.tablemap_retention_offer_transfer_error_462);
                } else {
                    message = this.fragment.getString(R.string.empty_api_error_message, statusCode);
                }

                // The claimed-status view under access$8700 is made visible for every non-200
                // code, and the message then goes to the header object from access$7200.
                OfferDetailFragment.access$8700(this.fragment).findViewById(R.id.retention_offer_claimed_status).setVisibility(View.VISIBLE);
                OfferDetailFragment.access$7200(this.fragment).setHeaderText(message);
            }
        }

    }

    public void handleFailure(final int statusCode, final int subCode, final Exception exception, final ClaimRetentionOfferResultModel result) {
        if (this.fragment.isActive()) {
            this.fragment.showLoadingView(View.GONE);
            // A statusCode of -1 selects the network-unavailable text; any other code, e.g. 404,
            // is inserted into the generic API error string.
            if (statusCode == -1) {
                OfferDetailFragment.access$7200(this.fragment).setHeaderText(this.fragment.getString(R.string.empty_network_unavailable_message));
            } else {
                OfferDetailFragment.access$7200(this.fragment).setHeaderText(this.fragment.getString(R.string.empty_api_error_message, statusCode));
            }

        }
    }
}
