package com.alibaba.griver.core.jsapi.share.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.griver.api.ui.share.ShareParam;
import com.alibaba.griver.api.ui.share.ShareResultListener;
import com.alibaba.griver.core.model.share.BaseOutShareItem;

/**
 * Stand-in for the Griver runtime's "Copy Link" share item (Alipay+ IAPMiniProgram SDK, not served).
 */
public class CopyUrlShareItem extends BaseOutShareItem {
    public CopyUrlShareItem() {
        channelName = "Copy Link";
    }

    @Override
    public void doShare(ShareParam shareParam, ShareResultListener resultListener) {
        if (shareParam.activity == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) shareParam.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", shareParam.url));
        resultListener.success(channelName);
    }
}
