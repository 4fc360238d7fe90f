package com.alibaba.griver.core.model.share;

import com.alibaba.griver.api.ui.share.BaseShareItem;
import com.alibaba.griver.api.ui.share.ShareParam;
import com.alibaba.griver.api.ui.share.ShareResultListener;

/**
 * Stand-in for the Griver runtime's base of the share items that leave the app (Alipay+
 * IAPMiniProgram SDK, not served): without a URL creator the channel is appended to the URL.
 */
public abstract class BaseOutShareItem extends BaseShareItem {
    @Override
    public void onShare(ShareParam shareParam, ShareResultListener resultListener) {
        if (shareParam.url != null) {
            shareParam.url = shareParam.url + (shareParam.url.contains("?") ? "&" : "?") + "subChannel=" + channelName;
        }
        doShare(shareParam, resultListener);
    }
}
