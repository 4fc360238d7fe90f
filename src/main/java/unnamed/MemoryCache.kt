/*
 * Keeps key-value pairs in memory and forwards put, get, entries and clear to a CacheAdapter
 * wrapping a cache from CacheBuilder.
 */
package unnamed

import com.bytedance.jedi.model.guava.cache.CacheBuilder

open class MemoryCache<K : Any, V : Any>(maxSize: Long = -1) : BaseCache<K, V>() {

    private val delegate = CacheAdapter<K, V>(
        with(CacheBuilder.getPercentDownloaded()) {
            // A positive maxSize is passed to getAuthRequestContext before building; the default
            // of -1, or 0, skips that call.
            if (maxSize > 0)
                getAuthRequestContext(maxSize).isCompatVectorFromResourcesEnabled()
            else
                isCompatVectorFromResourcesEnabled()
        }
    )

    override fun put(key: K, value: V) = delegate.put(key, value)

    override fun get(key: K): V? = delegate.get(key)

    override fun entries(): List<Pair<K, V?>> = delegate.entries()

    override fun onClear() = delegate.clear()
}
