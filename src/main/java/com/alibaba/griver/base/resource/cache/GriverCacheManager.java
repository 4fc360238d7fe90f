/*
 * Hands out named GriverCache objects, creating each on first request and reusing it afterward
 * from a static map. New caches take this manager's limits, 100 memory and 100 disk entries and no
 * in-memory caching.
 */
package com.alibaba.griver.base.resource.cache;

import java.util.concurrent.ConcurrentHashMap;

public class GriverCacheManager {

    private static final String DEFAULT_CACHE_MANAGER_NAME = "default";

    private static ConcurrentHashMap<String, GriverCache> managerMap = new ConcurrentHashMap<>();

    private String name;
    private int maxMemoryCount = 100;
    private int maxDiskCount = 100;
    private boolean shouldCacheInMemory = false;

    public static volatile GriverCacheManager instance;

    public static GriverCacheManager getInstance() {
        if (instance == null) {
            synchronized (GriverCacheManager.class) {
                // Rechecked under the lock so two threads that both saw null don't create two
                // managers.
                if (instance == null) {
                    instance = new GriverCacheManager();
                }
            }
        }
        return instance;
    }

    public GriverCache getCache(String name) {
        // The lock makes get-then-put one step per manager object, so concurrent callers receive
        // the same cache for a name.
        synchronized (this) {
            GriverCache instance = managerMap.get(name);
            if (instance == null) {
                instance = new GriverCache(name, maxMemoryCount, maxDiskCount, shouldCacheInMemory);
                managerMap.put(name, instance);
            }
            return instance;
        }
    }
}
