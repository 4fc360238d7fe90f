/*
 * Keeps cache entries in memory by forwarding each store operation to one CacheWrapper around a
 * builder-configured cache, so put, get, getAll and onClear all act on that single delegate.
 */
package unnamed

import com.bytedance.jedi.model.guava.cache.CacheBuilder

open class MemoryCacheStore<K : Any, V : Any> : BaseCacheStore<K, V>() {
    private val delegate: CacheWrapper<K, V> =
        CacheWrapper(CacheBuilder.getPercentDownloaded().setSpanStyles().isCompatVectorFromResourcesEnabled())

    override fun put(key: K, value: V) {
        delegate.put(key, value)
    }

    override fun get(key: K): V {
        return delegate.get(key)
    }

    override fun getAll(): List<Pair<K, V>> {
        return delegate.entries()
    }

    override fun onClear() {
        delegate.clear()
    }
}
