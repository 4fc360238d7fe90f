package com.alibaba.griver.api.ui.share;

/**
 * Stand-in for the Griver runtime's share-scheme extension (Alipay+ IAPMiniProgram SDK, not served).
 */
public interface GriverShareSchemeExtension {
    String getScheme();
}
