/*
 * Receives the result of the delete-card request started from the expired-card prompt, and reaches
 * the payment fragment through the listener. Success refreshes the payment methods and failure
 * shows an error snackbar; both do nothing once the host is no longer active.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;

import unnamed.SnackbarBuilder;

class DeleteCardResponseHandler implements IResponseHandler {
    final CardItemClickListener listener;

    DeleteCardResponseHandler(CardItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(int requestType, int statusCode, Exception mException, Object userData) {
        // userData must be a Boolean or null, since it is cast before being passed on.
        onDeleteFailure(requestType, statusCode, mException, (Boolean) userData);
    }

    @Override
    public void onSuccess(int requestType, int statusCode, byte[] responseData, Object userData) {
        onDeleteSuccess(requestType, statusCode, responseData, (Boolean) userData);
    }

    public void onDeleteSuccess(int requestType, int statusCode, byte[] responseData, Boolean data) {
        if (listener.host.isActive()) {
            listener.host.refreshPaymentMethods();
        }
    }

    public void onDeleteFailure(int requsetType, int statusCode, Exception mException, Boolean data) {
        if (listener.host.isActive()) {
            SnackbarBuilder.showMessage(listener.host.rootView, listener.host.getString(R.string.credit_card_delete_card_fail), R.drawable.common_toast_error);
        }
    }
}
