package com.alibaba.griver.ui.refresh;

import android.content.Context;

/**
 * Part of the Griver runtime UI (Alipay+ IAPMiniProgram SDK; this tree holds GriverSwipeRefreshLayout
 * without it), written from that caller: the default load-more footer.
 */
public class GriverLoadMoreFooter extends LoadMoreFooter {
    public GriverLoadMoreFooter(Context context) {
        super(context);
    }
}
