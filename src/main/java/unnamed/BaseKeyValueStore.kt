/*
 * Adapts synchronous storage to KeyValueStore: subclasses supply write, read, readAll and onClear,
 * while the final overrides wrap results in ValueSource.just and route every put through
 * KeyValueStoreDefaults.
 */
package unnamed

abstract class BaseKeyValueStore<K, V> : KeyValueStore<K, V> {
    // Writes the entry, then runs the store's shared put handling.
    final override fun put(key: K, value: V) {
        write(key, value)
        KeyValueStoreDefaults.put(this, key, value)
    }

    protected abstract fun write(key: K, value: V)

    final override fun get(key: K): ValueSource<NullableValue<V>> {
        // read runs at call time, before the source is built.
        return ValueSource.just(NullableValues.of(read(key)))
    }

    protected abstract fun readAll(): List<Pair<K, V>>

    protected abstract fun read(key: K): V

    final override fun getAll(): ValueSource<List<Pair<K, V>>> {
        return ValueSource.just(readAll())
    }

    final override fun clear() {
        onClear()
    }

    protected abstract fun onClear()
}
