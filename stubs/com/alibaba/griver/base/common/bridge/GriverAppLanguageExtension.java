package com.alibaba.griver.base.common.bridge;

/**
 * Stand-in for the Griver runtime's app-language extension (Alipay+ IAPMiniProgram SDK, not served).
 */
public interface GriverAppLanguageExtension {
    String getAppLanguage();
}
