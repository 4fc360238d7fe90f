package com.alibaba.griver.core.jsapi.share.menu;

import android.content.Intent;

import com.alibaba.griver.api.ui.share.ShareParam;
import com.alibaba.griver.api.ui.share.ShareResultListener;
import com.alibaba.griver.core.model.share.BaseOutShareItem;

/**
 * Stand-in for the Griver runtime's "More" share item (Alipay+ IAPMiniProgram SDK, not served).
 */
public class MoreShareItem extends BaseOutShareItem {
    public MoreShareItem() {
        channelName = "More";
    }

    @Override
    public void doShare(ShareParam shareParam, ShareResultListener resultListener) {
        if (shareParam.activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareParam.url);
        shareParam.activity.startActivity(Intent.createChooser(intent, "share"));
        resultListener.success(channelName);
    }
}
