/*
 * Keeps an immutable map in a volatile field that readers use without locking; each write copies
 * it into a new HashMap, edits the copy and swaps it in by compare-and-set, retrying when another
 * thread swapped first.
 */
package unnamed

import java.util.HashMap
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@InternalApi
class CopyOnWriteMap<K : Any, V : Any> {

    @Volatile
    private var current = mapOf<K, V>()

    fun put(key: K, value: V): V? {
        while (true) {
            val current = current
            // Storing the very same instance again (identity check) returns at once and makes no
            // copy.
            if (current[key] === value) return value
            val map = HashMap(current)
            val result = map.put(key, value)
            if (currentUpdater.compareAndSet(this, current, map)) return result
        }
    }

    fun set(key: K, value: V) {
        put(key, value)
    }

    fun get(key: K): V? {
        return current[key]
    }

    fun remove(key: K): V? {
        while (true) {
            val current = current
            // A key with no value returns null without copying or swapping.
            if (current[key] == null) return null
            val map = HashMap(current)
            val result = map.remove(key)
            if (currentUpdater.compareAndSet(this, current, map)) return result
        }
    }

    fun getOrCreate(key: K, factory: (K) -> V): V {
        while (true) {
            val current: Map<K, V> = current
            val r = current[key]
            if (r != null) return r
            val map = HashMap(current)
            // Under contention the factory can run more than once; only the value whose swap
            // succeeds is stored and returned.
            val result = factory(key)
            map[key] = result
            if (currentUpdater.compareAndSet(this, current, map)) return result
        }
    }

    companion object {

        private val currentUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                CopyOnWriteMap::class.java,
                Map::class.java,
                "current"
            )
    }
}
