package com.alibaba.griver.api.ui.share;

/**
 * Stand-in for the Griver runtime's share result listener (Alipay+ IAPMiniProgram SDK, not served).
 */
public interface ShareResultListener {
    void success(String channelName);
}
