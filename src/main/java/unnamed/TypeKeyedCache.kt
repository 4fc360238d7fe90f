/*
 * Keeps one lazily created value per `TypeKey` in a concurrent map.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class TypeKeyedCache : BaseCache() {

    protected val storage = ConcurrentHashMap<TypeKey<*>, Any>()

    override val asMap: Map<TypeKey<*>, Any>
        get() = storage

    override fun <T> getOrCreate(
            type: TypeKey<T>,
            function: () -> T
    ): T {
        // On a concurrent miss, each caller may run `function`, but `putIfAbsent` keeps the first
        // stored value and returns it to the others.
        return storage[type]?.let {
            @Suppress("UNCHECKED_CAST")
            (it as T)
        } ?: function().let {
            @Suppress("UNCHECKED_CAST")
            ((storage.putIfAbsent(type, it) ?: it) as T)
        }
    }
}
