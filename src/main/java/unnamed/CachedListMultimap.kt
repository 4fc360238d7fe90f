/*
 * A list multimap that hands all storage to a CacheBackedListMap built from a CacheBuilder
 * configuration. Each put, get, entries and clear call is forwarded unchanged to that delegate.
 */
package unnamed

import com.bytedance.jedi.model.guava.cache.CacheBuilder

open class CachedListMultimap<K, V>() : BaseListMultimap<K, V>() {
    /** the delegate cache */
    private val delegate: CacheBackedListMap<K, V>

    /**
     * The builder is configured once per instance, and the delegate is created from it before any
     * call can reach it.
     */
    init {
        val builder = CacheBuilder.getPercentDownloaded().setSpanStyles().isCompatVectorFromResourcesEnabled()

        delegate = CacheBackedListMap(builder)
    }

    override fun put(key: K, value: List<V>) {
        delegate.put(key, value)
    }

    override fun get(key: K): List<V> {
        return delegate.get(key)

    }

    override fun entries(): List<Pair<K, List<V>>>{
        return delegate.entries()
    }

    override fun clear() {
        delegate.clear()
    }
}
