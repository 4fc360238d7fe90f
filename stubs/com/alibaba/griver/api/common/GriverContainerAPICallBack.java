package com.alibaba.griver.api.common;

/**
 * Stand-in for the Griver runtime's error callback (Alipay+ IAPMiniProgram SDK, not served).
 */
public interface GriverContainerAPICallBack {
    void error(int errorCode, String errorMessage);
}
