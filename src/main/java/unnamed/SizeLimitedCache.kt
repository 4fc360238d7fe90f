/*
 * Exposes BoundedCache's lookup and snapshot through the KeyValueCache interface, keeping the
 * given maxSize, which defaults to -1.
 */
package unnamed

open class SizeLimitedCache<K, V>(
    maxSize: Long = -1L
) : BoundedCache<K, V>(maxSize), KeyValueCache<K, V> {
    override fun valueFor(key: K): V {
        return lookup(key)
    }

    override fun entries(): List<Pair<K, V>> {
        return snapshot()
    }
}
