package com.alibaba.ariver.kernel.api.extension.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ARiver extension registry (runtime under Griver, not served): each extension class's scope. */
public class ExtensionRegistry {
    private final Map<Class<?>, Class<?>> scopes = new ConcurrentHashMap<>();

    public void register(Class<?> extensionClass, Class<?> scope) {
        scopes.put(extensionClass, scope);
    }

    public Class<?> getScope(Class<?> extensionClass) {
        return scopes.get(extensionClass);
    }
}
