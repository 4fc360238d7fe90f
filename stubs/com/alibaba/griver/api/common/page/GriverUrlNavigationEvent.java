package com.alibaba.griver.api.common.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;

/**
 * Stand-in for the Griver runtime's URL-navigation event (Alipay+ IAPMiniProgram SDK, not served):
 * asked before a page loads a URL; true means the host took the URL over.
 */
public interface GriverUrlNavigationEvent extends Extension {
    boolean onStartUrlNavigation(Page page, String url);
}
