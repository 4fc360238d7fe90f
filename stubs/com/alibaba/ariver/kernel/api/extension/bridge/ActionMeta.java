package com.alibaba.ariver.kernel.api.extension.bridge;

/** Stand-in for the ARiver record of one bridge action (runtime under Griver, not served). */
public class ActionMeta {
    public Class<? extends BridgeExtension> bridgeExtensionClazz;
}
