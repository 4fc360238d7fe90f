/*
 * Keeps a list of values per key in a ConcurrentCache. Putting null removes the key, and toPairs
 * copies the cache's map into a list.
 */
package unnamed

class MultiValueStore<K, V>(private val delegate: ConcurrentCache<K, List<V>>) {

    fun put(key: K, values: List<V>?) {
        if (values != null) {
            delegate.put(key, values)
        } else {
            delegate.remove(key)
        }
    }

    fun get(key: K): List<V>? = delegate.get(key)

    fun clear() = delegate.clear()

    fun toPairs(): List<Pair<K, List<V>>> = buildList {
        delegate.asMap().forEach { (key, values) -> add(key to values) }
    }
}
