package com.alibaba.ariver.app.api;

import com.alibaba.ariver.kernel.api.node.Node;

/**
 * Stand-in for the ARiver page node (runtime under Griver, not served): one page of a mini program.
 */
public interface Page extends Node {
    App getApp();

    String getPageURI();

    void exit(boolean animated);
}
