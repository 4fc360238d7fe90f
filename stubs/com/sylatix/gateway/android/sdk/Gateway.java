// Stand-in for the card gateway SDK's Gateway (first API: merchant, region, session update and the
// 3-D Secure page; outside code, not served). Requests go through GatewayAPI, which answers with an
// error unless a test installs a host.
package com.sylatix.gateway.android.sdk;

import android.app.Activity;
import android.content.Intent;

public class Gateway {

    public enum Region {
        ASIA_PACIFIC,
        EUROPE,
        NORTH_AMERICA,
        MTF
    }

    public static final int REQUEST_3D_SECURE = 10000;

    String merchantId;
    Region region;

    public Gateway setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Gateway setRegion(Region region) {
        this.region = region;
        return this;
    }

    public void updateSession(String sessionId, String apiVersion, GatewayMap request, GatewayCallback callback) {
        GatewayAPI.updateSession(new Session(sessionId, null, null, apiVersion, null), request, callback);
    }

    public static void start3DSecureActivity(Activity activity, String html) {
        Intent intent = new Intent(activity, Gateway3DSecureActivity.class);
        intent.putExtra(Gateway3DSecureActivity.EXTRA_HTML, html);
        activity.startActivityForResult(intent, REQUEST_3D_SECURE);
    }
}
