package com.alibaba.griver.api.ui.loadingview;

import android.content.Context;

/**
 * Stand-in for the Griver runtime's loading-view extension (Alipay+ IAPMiniProgram SDK, not served).
 */
public interface GriverLoadingViewExtension {
    void show(Context context, String text, boolean cancelable);

    void dismiss();

    boolean onBackPressed();
}
