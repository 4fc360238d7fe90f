/*
 * Keeps a list of values per key in a ValueMap, creating the list on the first put for a key and
 * dropping the key once a removal empties its list.
 */
package unnamed

// Maps each key to a list of values.
internal class Multimap<K, V> {

    private val map = ValueMap<K, ValueList<V>>()

    class Entry<K, V>(var key: K, var value: V) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            other as Entry<*, *>
            if (key != other.key) return false
            if (value != other.value) return false

            return true
        }

        // Combines the key and value hashes, matching what equals compares, so equal entries
        // collapse together in the HashSet built by entries().
        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }
    }

    fun put(key: K, value: V) {
        val list = map[key]
        if (list == null) {
            map[key] = ValueList<V>().also { it.add(value) }
        } else {
            list.add(value)
        }
    }

    fun remove(key: K, value: V): Boolean {
        val list = map[key]
        if (list == null)
            return false
        else {
            val result = list.remove(value)
            if (result && list.isEmpty())
                map.remove(key)
            return result
        }
    }

    fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    fun keys(): Set<K> {
        return map.keys
    }

    /**
     * An unknown key yields a new empty ArrayList rather than null, and adding to that list leaves
     * the map unchanged.
     */
    operator fun get(key: K): Collection<V> {
        return map[key] ?: ArrayList()
    }

    fun values(): Collection<V> {
        val result = ArrayList<V>()
        map.values.forEach {
            result.addAll(it)
        }
        return result
    }

    /**
     * Repeated key-value pairs appear once here because the result is a HashSet, while values()
     * keeps every copy.
     */
    fun entries(): Set<Entry<K, V>> {
        val result = HashSet<Entry<K, V>>()
        this.keys().forEach { key ->
            this[key].forEach { value ->
                result.add(Entry(key, value))
            }
        }
        return result
    }

    fun containsEntry(key: K, value: V): Boolean {
        return this[key].contains(value)
    }
}
