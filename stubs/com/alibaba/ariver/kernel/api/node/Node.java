package com.alibaba.ariver.kernel.api.node;

/**
 * Stand-in for the ARiver kernel's node (an app or a page; runtime under Griver, not served).
 */
public interface Node {
}
