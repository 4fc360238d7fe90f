package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK's pay call (not served). A payment network is not reachable
 * here, so every payment comes back unpaid: status 6001, the SDK's "cancelled by user".
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={Payment not completed};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
