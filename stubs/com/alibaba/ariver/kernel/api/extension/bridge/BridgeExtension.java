package com.alibaba.ariver.kernel.api.extension.bridge;

import com.alibaba.ariver.kernel.api.extension.Extension;

/** Stand-in for the ARiver JS-bridge extension base (runtime under Griver, not served). */
public interface BridgeExtension extends Extension {
}
