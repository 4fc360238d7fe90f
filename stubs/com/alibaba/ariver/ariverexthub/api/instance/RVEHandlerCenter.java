package com.alibaba.ariver.ariverexthub.api.instance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ARiver ExtHub registry of running apps (runtime under Griver, not served): an
 * app's handlers are dropped when it is destroyed.
 */
public class RVEHandlerCenter {
    private static final RVEHandlerCenter INSTANCE = new RVEHandlerCenter();

    private final Map<String, Object> apps = new ConcurrentHashMap<>();

    public static RVEHandlerCenter getInstance() {
        return INSTANCE;
    }

    public void appDidDestory(String sandbox) {
        if (sandbox != null) {
            apps.remove(sandbox);
        }
    }
}
