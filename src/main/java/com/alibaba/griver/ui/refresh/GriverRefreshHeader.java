package com.alibaba.griver.ui.refresh;

import android.content.Context;

/**
 * Part of the Griver runtime UI (Alipay+ IAPMiniProgram SDK; this tree holds GriverSwipeRefreshLayout
 * without it), written from that caller: the default refresh header; the drag progress shows as its opacity.
 */
public class GriverRefreshHeader extends RefreshHeader {
    public GriverRefreshHeader(Context context) {
        super(context);
    }

    @Override
    public void setProgress(float progress) {
        setAlpha(Math.min(1f, Math.max(0f, progress)));
    }
}
