package unnamed

/**
 * A key-value structure that provides a method to get all the key-value pairs, and a method to get the value by key.
 */
interface KeyValueLookup<K, out V> : KeyValueProvider<K, V> {
    /**
     * Get all key-value pairs.
     */
    fun getAllPairs(): List<Pair<K, V>>

    /**
     * Get the value by key.
     */
    fun getValue(key: K): V
}
