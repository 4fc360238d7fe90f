package unnamed

import com.bytedance.jedi.model.guava.cache.CacheBuilder

/**
 * A cache implementation that extends AbstractCache. It is backed by a [CacheBuilder] cache,
 * bounded by [maxSize] when that is positive.
 *
 * All caching operations are delegated to the backend cache through the CacheDelegate.
 *
 * @param K the type of keys stored in the cache
 * @param V the type of values stored in the cache
 */
class WeightedCache<K, V>(maxSize: Long = -1L) : AbstractCache<K, V>() {

    /**
     * Optional custom function, set through [setWeigher].
     * If not provided, delegates to the parent implementation.
     */
    private var customWeigher: ((V) -> Comparable<*>)? = null

    /**
     * A maxSize of zero or less builds an unbounded cache. A positive value caps the number of
     * entries at maxSize.
     */
    private val delegate: CacheDelegate<K, V> = CacheDelegate(
        if (maxSize > 0) {
            CacheBuilder.newBuilder()
                .maximumSize(maxSize)
                .build()
        } else {
            CacheBuilder.newBuilder()
                .build()
        }
    )

    fun setWeigher(weigher: (V) -> Comparable<*>) {
        customWeigher = weigher
    }

    /**
     * A weigher passed to setWeigher takes precedence over the parent's default.
     */
    override fun weigher(): (V) -> Comparable<*> = customWeigher ?: super.weigher()

    /**
     * Adds or updates a key-values pair in the cache.
     */
    override fun put(key: K, values: List<V>) {
        delegate.put(key, values)
    }

    /**
     * Retrieves values associated with the given key from the cache.
     */
    override fun get(key: K): List<V>? {
        return delegate.get(key)
    }

    /**
     * Returns a list of all key-values pairs in the cache.
     */
    override fun entries(): List<Pair<K, List<V>>> {
        return delegate.entries()
    }

    /**
     * Removes all entries from the cache.
     */
    override fun clear() {
        delegate.clear()
    }
}
