package com.alibaba.ariver.app.api;

import com.alibaba.ariver.kernel.api.node.Node;

/**
 * Stand-in for the ARiver app node (runtime under Griver, not served): one running mini program.
 */
public interface App extends Node {
    String getAppId();

    String getLanguage();
}
