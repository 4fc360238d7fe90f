package com.alibaba.ariver.kernel.api.extension;

import com.alibaba.ariver.kernel.api.extension.bridge.ActionMeta;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.extension.registry.ExtensionRegistry;
import com.alibaba.ariver.kernel.api.node.Node;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ARiver extension manager (runtime under Griver, not served): a bridge extension
 * is created once per node, or once in all for a null node.
 */
public class DefaultExtensionManager {
    protected final ExtensionRegistry mExtensionRegistry;
    protected final Map<Node, Map<String, Extension>> mNodeExtensionMap = new ConcurrentHashMap<>();
    protected final Map<String, Extension> mSingletonExtensionMap = new ConcurrentHashMap<>();

    public DefaultExtensionManager(ExtensionRegistry extensionRegistry) {
        mExtensionRegistry = extensionRegistry;
    }

    public BridgeExtension getBridgeExtensionByActionMeta(Node node, ActionMeta actionMeta)
            throws IllegalAccessException, InstantiationException {
        String name = actionMeta.bridgeExtensionClazz.getName();
        Map<String, Extension> extensions = mSingletonExtensionMap;
        if (node != null) {
            extensions = mNodeExtensionMap.get(node);
            if (extensions == null) {
                extensions = new ConcurrentHashMap<>();
                mNodeExtensionMap.put(node, extensions);
            }
        }
        Extension extension = extensions.get(name);
        if (extension == null) {
            extension = actionMeta.bridgeExtensionClazz.newInstance();
            extension.onInitialized();
            extensions.put(name, extension);
        }
        return (BridgeExtension) extension;
    }
}
