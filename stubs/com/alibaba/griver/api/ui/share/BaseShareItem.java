package com.alibaba.griver.api.ui.share;

/**
 * Stand-in for the Griver runtime's share-menu item (Alipay+ IAPMiniProgram SDK, not served): the
 * menu calls onShare, which by default shares at once.
 */
public abstract class BaseShareItem {
    public String channelName;
    public int iconDrawable;

    public void onShare(ShareParam shareParam, ShareResultListener resultListener) {
        doShare(shareParam, resultListener);
    }

    public abstract void doShare(ShareParam shareParam, ShareResultListener resultListener);
}
