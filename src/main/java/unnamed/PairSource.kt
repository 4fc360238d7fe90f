/*
 * Declares a source of key-value pairs that can be streamed, listed, observed together with other
 * sources, or looked up by key.
 */
package unnamed

interface PairSource<K, V> {
    fun entries(): PairSequence<Pair<K, V>>
    fun allPairs(): ResultHolder<List<Pair<K, V>>>
    fun observeAll(flag: Boolean = true, vararg others: PairSource<*, *>): ResultHolder<List<Pair<K, V>>>
    fun lookup(key: K): ResultHolder<ValueBox<V>>
    fun lookupWith(key: K, vararg others: PairSource<*, *>): ResultHolder<ValueBox<V>>
}
