package com.alibaba.griver.api.ui.share;

import java.util.Map;

/**
 * Stand-in for the Griver runtime's share-URL extension (Alipay+ IAPMiniProgram SDK, not served).
 */
public interface GriverShareURLCreatorExtension {
    String urlForParams(Map<String, String> params);
}
