// Stand-in for the card gateway SDK's GooglePayCallback (outside code, not served): the outcome
// of a Google Pay request, as GooglePayHandler hands it on.
package com.sylatix.gateway.android.sdk;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public interface GooglePayCallback {
    void onSuccess(JSONObject paymentData);

    void onError(Status status);

    void onCancelled();
}
