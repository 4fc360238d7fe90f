/*
 * Extends the default extension manager so that each bridge extension it hands out is also bound
 * to the ExtHub lifecycle, and adds lookups of already-created extensions by name, per node or
 * among singletons. Both lookups read maps held by the parent class and return null instead of
 * throwing.
 */
package com.alibaba.exthub;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.DefaultExtensionManager;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.bridge.ActionMeta;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.extension.registry.ExtensionRegistry;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.exthub.lifecycler.LifecycleManager;

import java.util.Map;

public class ExtHubExtensionManager extends DefaultExtensionManager {

    private static final String TAG = "ExtHub:ExtHubExtensionManager";

    public ExtHubExtensionManager(ExtensionRegistry extensionRegistry) {
        super(extensionRegistry);
    }

    @Override
    public BridgeExtension getBridgeExtensionByActionMeta(Node node, ActionMeta actionMeta) throws IllegalAccessException, InstantiationException {
        // The scope registered for the extension's class decides whether the node is passed on:
        // only Page-scoped extensions receive it, and every other scope is resolved with a null
        // node.
        Class scope = mExtensionRegistry.getScope( actionMeta.bridgeExtensionClazz );
        BridgeExtension be;
        if (scope == Page.class) {
            be = super.getBridgeExtensionByActionMeta(node, actionMeta);
        } else {
            be = super.getBridgeExtensionByActionMeta(null, actionMeta);
        }
        // Binding runs after resolution for every scope, so the lifecycle manager gets the node,
        // scope and instance together.
        LifecycleManager.getInstance().bindExtHubLifecycle((Page)node, scope, be);
        return be;
    }

    public Extension findExtension(Node node, String extensionName) {
        if (node == null || TextUtils.isEmpty(extensionName)) {
            return null;
        }
        // A node with no entry here yields null, the same result as a null node or an empty name.
        Map<String, Extension> nodeExtensions = mNodeExtensionMap.get(node);
        if (nodeExtensions == null) {
            return null;
        }
        return nodeExtensions.get(extensionName);
    }

    public Extension findExtension(String extensionName) {
        if (TextUtils.isEmpty(extensionName)) {
            return null;
        }
        return mSingletonExtensionMap.get(extensionName);
    }
}
