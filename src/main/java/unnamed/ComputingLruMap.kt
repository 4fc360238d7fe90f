/*
 * Caches computed values in an access-ordered map, computing misses on get and passing values
 * evicted past maxSize to onEvict.
 */
package unnamed

class ComputingLruMap<K, V>(
    private val compute: (K) -> V,
    private val onEvict: (V) -> Unit,
    private val maxSize: Int,
): LinkedHashMap<K, V>(10, 0.75f, true) {
    override fun removeEldestEntry(eldest: Map.Entry<K, V>): Boolean {
        // Checked after each insert, so at most one eldest entry is dropped per put.
        val shouldRemove = size > maxSize
        if (shouldRemove) onEvict(eldest.value)
        return shouldRemove
    }

    override fun get(key: K): V? {
        // A maxSize of 0 disables caching: every lookup computes a fresh value.
        if (maxSize == 0) return compute(key)
        return synchronized(this) {
            super.get(key) ?: compute(key).also { put(key, it) }
        }
    }
}
