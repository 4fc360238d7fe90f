/*
 * Wraps a ConcurrentCache in a small map-like API that reads, writes, lists and clears its
 * entries.
 */
package unnamed

internal class KeyValueCache<K, V> internal constructor(
    private val determiner: ConcurrentCache<K, V>
) {

    // A null value removes the entry for the key
    fun put(key: K, value: V?) {
        if (value != null) {
            determiner.put(key, value)
        } else {
            determiner.remove(key)
        }
    }

    operator fun get(key: K): V? {
        return determiner.get(key)
    }

    fun entries(): List<Pair<K, V>> {
        val result = mutableListOf<Pair<K, V>>()
        // Copies the cache's map view into a new list, so the caller gets a snapshot that later
        // puts or clears do not change.
        determiner.asMap().forEach { (key, value) ->
            result.add(key to value)
        }
        return result
    }

    fun clear() {
        determiner.clear()
    }
}
