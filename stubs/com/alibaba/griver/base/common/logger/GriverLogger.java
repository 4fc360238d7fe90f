package com.alibaba.griver.base.common.logger;

import android.util.Log;

/**
 * Stand-in for the Griver runtime's logger (Alipay+ IAPMiniProgram SDK, not served).
 */
public final class GriverLogger {
    private GriverLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
