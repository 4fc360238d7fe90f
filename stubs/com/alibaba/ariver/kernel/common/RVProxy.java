package com.alibaba.ariver.kernel.common;

import com.alibaba.griver.core.Griver;

/**
 * Stand-in for the ARiver kernel's proxy lookup (runtime under Griver, not served): returns the
 * implementation the host registered for an extension interface, or null.
 */
public final class RVProxy {
    private RVProxy() {
    }

    public static <T> T get(Class<T> extensionClass, boolean nullable) {
        T extension = Griver.getExtension(extensionClass);
        if (extension == null && !nullable) {
            throw new IllegalStateException("no implementation for " + extensionClass.getName());
        }
        return extension;
    }
}
