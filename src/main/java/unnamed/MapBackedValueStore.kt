/*
 * Implements each TypedValueStore operation over one mutable map that subclasses supply through
 * storage().
 */
package unnamed

internal abstract class MapBackedValueStore : TypedValueStore {
    protected abstract fun storage(): MutableMap<TypedKey<*>, Any>

    final override fun <T : Any> getOrNull(type: TypedKey<T>): T? {
        // The unchecked cast holds because put() pairs each key with a value of its own type.
        return storage().get(type) as T?
    }

    final override fun contains(type: TypedKey<*>): Boolean {
        return storage().containsKey(type)
    }

    final override fun <T : Any> put(type: TypedKey<T>, value: T) {
        storage()[type] = value
    }

    final override fun <T : Any> remove(type: TypedKey<T>) {
        storage().remove(type)
    }

    final override fun keys(): List<TypedKey<*>> {
        // Returns a snapshot copy, so later changes don't alter it.
        return storage().keys.toList()
    }
}
