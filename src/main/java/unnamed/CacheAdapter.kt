/*
 * Extension functions convert between CacheWrapper and KeyValueCache.
 */
package unnamed

fun <K, V : Any> CacheWrapper<K, V>.asCache(): KeyValueCache<K, V> {
    return unwrapCache<K, V>(this)
}

fun <K, V : Any> KeyValueCache<K, V>.asWrapper(): CacheWrapper<K, V> =
    CacheWrapper<K, V> { this }

private fun <K, V : Any> unwrapCache(wrapper: CacheWrapper<K, V>): KeyValueCache<K, V> {
    // Throws ClassCastException when the source is not a KeyValueCache.
    return wrapper.getSource() as KeyValueCache<K, V>
}
