package com.alibaba.griver.base.resource.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Griver runtime's named resource cache (Alipay+ IAPMiniProgram SDK, not served):
 * its limits as configured; entries are kept in memory, least recently used dropped first.
 */
public class GriverCache {
    private final String name;
    private final Map<String, Object> memory;

    public GriverCache(String name, final int maxMemoryCount, int maxDiskCount, boolean shouldCacheInMemory) {
        this.name = name;
        this.memory = new LinkedHashMap<String, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
                return size() > maxMemoryCount;
            }
        };
    }
}
