package com.alibaba.griver.base.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Griver runtime's toast helper (Alipay+ IAPMiniProgram SDK, not served).
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
