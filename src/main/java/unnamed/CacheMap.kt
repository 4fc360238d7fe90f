/*
 * Wraps one backing map and forwards every MutableMap call to it unchanged, so the class's only
 * behaviour is the choice of map made at construction.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class CacheMap<K, V> @JvmOverloads constructor(useConcurrency: Boolean = false) : MutableMap<K, V> {

    /**
     * With concurrency the map is a ConcurrentHashMap, which rejects null keys and values and has
     * no set order; otherwise it is a LinkedHashMap with accessOrder true, so get and put move the
     * touched entry to the end and iteration runs from least to most recently used.
     */
    private val map: MutableMap<K, V> = when {
        useConcurrency -> ConcurrentHashMap()
        else -> LinkedHashMap(
            0,
            0.75f,
            true
        )
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries
    override val keys: MutableSet<K>
        get() = map.keys
    override val values: MutableCollection<V>
        get() = map.values
    override val size: Int
        get() = map.size

    override fun remove(key: K): V? {
        return map.remove(key)
    }

    override fun putAll(from: Map<out K, V>) {
        map.putAll(from)
    }

    override fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun get(key: K): V? {
        return map.get(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun clear() {
        map.clear()
    }
}
