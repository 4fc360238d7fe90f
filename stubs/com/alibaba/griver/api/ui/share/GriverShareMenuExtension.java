package com.alibaba.griver.api.ui.share;

import java.util.List;

/**
 * Stand-in for the Griver runtime's share-menu extension (Alipay+ IAPMiniProgram SDK, not served).
 */
public interface GriverShareMenuExtension {
    List<BaseShareItem> getShareItems();
}
