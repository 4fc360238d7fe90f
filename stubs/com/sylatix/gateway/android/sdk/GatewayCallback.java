// Stand-in for the card gateway SDK's GatewayCallback (outside code, not served): the answer to a
// gateway request.
package com.sylatix.gateway.android.sdk;

public interface GatewayCallback {
    void onSuccess(GatewayMap response);

    void onError(Throwable throwable);
}
