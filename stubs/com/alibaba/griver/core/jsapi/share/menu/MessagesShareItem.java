package com.alibaba.griver.core.jsapi.share.menu;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.griver.api.ui.share.ShareParam;
import com.alibaba.griver.api.ui.share.ShareResultListener;
import com.alibaba.griver.core.model.share.BaseOutShareItem;

/**
 * Stand-in for the Griver runtime's "Messages" share item (Alipay+ IAPMiniProgram SDK, not served).
 */
public class MessagesShareItem extends BaseOutShareItem {
    public MessagesShareItem() {
        channelName = "Messages";
    }

    @Override
    public void doShare(ShareParam shareParam, ShareResultListener resultListener) {
        if (shareParam.activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", shareParam.url);
        shareParam.activity.startActivity(intent);
        resultListener.success(channelName);
    }
}
