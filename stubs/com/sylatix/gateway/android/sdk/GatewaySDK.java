// Stand-in for the card gateway SDK's GatewaySDK (Mastercard Payment Gateway Services client,
// outside code, not served). It keeps the merchant settings and reports success; it reaches no
// gateway. Requests then go through GatewayAPI.
package com.sylatix.gateway.android.sdk;

import android.content.Context;

public final class GatewaySDK {
    static String merchantId;
    static GatewayRegion region;

    private GatewaySDK() {
    }

    public static void initialize(Context context, String merchantId, String merchantName, String merchantUrl,
            GatewayRegion region, InitializationCallback callback) {
        GatewaySDK.merchantId = merchantId;
        GatewaySDK.region = region;
        GatewayAPI.post(callback::onSuccess);
    }
}
