package com.alibaba.ariver.kernel.api.extension;

/**
 * Stand-in for the ARiver kernel's extension base (runtime under Griver, not served): handlers are
 * told when they are created and when their scope ends.
 */
public interface Extension {
    void onInitialized();

    void onFinalized();
}
