/*
 * Receives the reply to a coupon request for an OfferDetailFragment and keeps the request params
 * so that a retry can resend them. Success passes the CouponModel to access$9000 with no isActive
 * check. Failure is handled only while the fragment has a NorviTixSuperActivity. In that case a
 * 499 status with an aPIControlledModel picks one server-directed reaction by reasonCode. After
 * that, every failure, 499 or not, passes its status code to the fragment's dispatch call.
 */
package com.norvitix.android.ui.activity.offers;

import android.view.View;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import java.util.Map;

import unnamed.UrlOpener;

public class CouponResponseHandler implements IResponseHandler {
    final OfferDetailFragment fragment;
    /**
     * Raw map captured at construction; it is never read here except to hand it unchanged to
     * access$9100 when a dialog button is clicked.
     */
    final Map                 params;

    CouponResponseHandler(OfferDetailFragment fragment, Map params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onFailure(final int statusCode, final int subCode, final Exception exception, final Object result) {
        this.handleFailure(statusCode, subCode, exception, (CouponModel) result);
    }

    @Override
    public void onSuccess(final int statusCode, final int subCode, final byte[] data, final Object result) {
        this.handleSuccess(statusCode, subCode, data, (CouponModel) result);
    }

    public void handleSuccess(final int statusCode, final int subCode, final byte[] data, final CouponModel coupon) {
        OfferDetailFragment.access$9000(this.fragment, coupon);
    }

    public void handleFailure(final int statusCode, final int subCode, final Exception exception, final CouponModel coupon) {
        NorviTixSuperActivity activity = this.fragment.getNorviTixSuperActivity();
        // With no activity attached, nothing at all happens, including the dispatch call at the
        // end.
        if (activity != null) {
            // Only 499 with a non-null coupon and a non-null aPIControlledModel enters the
            // server-directed branch; every other code goes straight to dispatch.
            if (statusCode == 499 && coupon != null && coupon.aPIControlledModel != null) {
                // The URL reaction needs the URL reason code plus a non-null additionalInfo and
                // url; if either is missing, the later branches are tried in order.
                if (coupon.aPIControlledModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL && coupon.aPIControlledModel.additionalInfo != null && coupon.aPIControlledModel.additionalInfo.url != null) {
                    UrlOpener.openUrl(this.fragment.getActivity(), coupon.aPIControlledModel.additionalInfo.url);
                } else if (coupon.aPIControlledModel.message != null && coupon.aPIControlledModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                    // The dialog shows the server's message text, and its click listener calls
                    // access$9100 with the saved params.
                    activity.showPromptDialog(-1, null, coupon.aPIControlledModel.message, null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            OfferDetailFragment.access$9100(CouponResponseHandler.this.fragment, CouponResponseHandler.this.params);
                        }
                    }, null, null, false);
                } else if (coupon.aPIControlledModel.message != null && coupon.aPIControlledModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                    // A toast reaction needs both the toast reason code and a non-null message.
                    Toast.makeText(activity, coupon.aPIControlledModel.message, Toast.LENGTH_LONG).show();
                } else {
                    // Fallback for a 499 whose reason code or message matched none of the branches
                    // above: it shows the network-unavailable text with the same access$9100 click
                    // listener.
                    activity.showPromptDialog(-1, null, this.fragment.getString(R.string.empty_network_unavailable_message), null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            OfferDetailFragment.access$9100(CouponResponseHandler.this.fragment, CouponResponseHandler.this.params);
                        }
                    }, null, null, false);
                }
            }
            // Error handling continues in the fragment's keyed dispatcher
            OfferDetailFragment.dispatch(new Object[]{this.fragment, Integer.valueOf(statusCode)}, 998429423, -998429415, statusCode);
        }
    }
}
