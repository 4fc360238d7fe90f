package com.alibaba.griver.api.common;

/**
 * Stand-in for the Griver runtime's extension registration record (Alipay+ IAPMiniProgram SDK, not
 * served): the extension interface and the host's implementation of it.
 */
public class GriverExtensionManifest {
    private final Class<?> extensionClass;
    private final Object extension;

    public GriverExtensionManifest(Class<?> extensionClass, Object extension) {
        this.extensionClass = extensionClass;
        this.extension = extension;
    }

    public Class<?> getExtensionClass() {
        return extensionClass;
    }

    public Object getExtension() {
        return extension;
    }
}
