// Stand-in for the card gateway SDK's Gateway3DSecureCallback (outside code, not served): the
// outcome of the 3-D Secure web page.
package com.sylatix.gateway.android.sdk;

public interface Gateway3DSecureCallback {
    void on3DSecureComplete(GatewayMap acsResult);

    void on3DSecureCancel();
}
