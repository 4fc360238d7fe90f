package com.norvitix.android.ui.activity.sr2;

import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.BriefBookingModel;

import unnamed.DateTimeUtils;

/**
 * Handles the brief booking reply. Failures are ignored, and nothing is done unless the fragment
 * is active.
 */
final class Sr2Fragment$18 implements IResponseHandler {
    private Sr2Fragment fragment;
    Sr2Fragment$18(Sr2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onFailure(int requestType, int statusCode, Exception e, Object errorResponse) {
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onSuccess(int requestType, int statusCode, byte[] errorResponse, Object successResponse) {
        BriefBookingModel briefBookingModel = (BriefBookingModel) successResponse;
        // Any exception here is swallowed, and then no toast is stored on the fragment.
        try {
                // A reminder is built only when there is at least one booked seat and a last
                // booking time. The seat count and formatted time fill the string's two arguments.
                if (this.fragment.isActive() && briefBookingModel != null && briefBookingModel.bookingSeatCount > 0 && briefBookingModel.lastBookingTime != null) {
                    String string = fragment.getString(R.string.tablemap_booking_scroll_reminder);
                    int i = briefBookingModel.bookingSeatCount;
                    String str = null;
                    if (briefBookingModel.lastBookingTime != null) {
                        str = DateTimeUtils.getRelativeTime(fragment.getActivity(), briefBookingModel.lastBookingTime);
                    }
                    String format = String.format(string, i, str);
                    fragment.toast = Toast.makeText(fragment.getActivity(), format, Toast.LENGTH_SHORT);
                }
        } catch (Exception e) {
        }
    }
}
