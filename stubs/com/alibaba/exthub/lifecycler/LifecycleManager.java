package com.alibaba.exthub.lifecycler;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ExtHub lifecycle binder (runtime under Griver, not served): keeps the bridge
 * extensions in use on each page and finalizes them when the page is released.
 */
public class LifecycleManager {
    private static final LifecycleManager INSTANCE = new LifecycleManager();

    private final Map<Page, List<BridgeExtension>> pageExtensions = new WeakHashMap<>();

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void bindExtHubLifecycle(Page page, Class<?> scope, BridgeExtension extension) {
        if (page == null || extension == null) {
            return;
        }
        List<BridgeExtension> list = pageExtensions.get(page);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            pageExtensions.put(page, list);
        }
        if (!list.contains(extension)) {
            list.add(extension);
        }
    }

    public synchronized void releasePage(Page page) {
        List<BridgeExtension> list = pageExtensions.remove(page);
        if (list != null) {
            for (BridgeExtension extension : list) {
                extension.onFinalized();
            }
        }
    }
}
