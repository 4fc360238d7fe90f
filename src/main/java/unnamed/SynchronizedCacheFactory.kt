/*
 * Builds a HashCache from a loader, an eviction callback and a size limit, wrapped so each map
 * call synchronizes on a single lock.
 */
package unnamed

import java.util.Collections

private const val INITIAL_CAPACITY = 10
private const val LOAD_FACTOR = 0.75f

@InternalCacheApi
fun <K, V> createSynchronizedCache(loader: (K) -> V, onEvicted: (V) -> Unit, maxSize: Int): MutableMap<K, V> {
    return Collections.synchronizedMap(HashCache(loader, onEvicted, maxSize))
}
