package com.alibaba.griver.api.ui.share;

import com.alibaba.ariver.app.api.Page;

import java.util.List;

/**
 * Stand-in for the Griver runtime's per-page share-menu extension (Alipay+ IAPMiniProgram SDK, not
 * served).
 */
public interface GriverShareMenu4PageExtension {
    List<BaseShareItem> getShareItems(Page page);
}
