/*
 * Keeps RegistryElement values keyed by name in a CacheMap. put overwrites any earlier entry under
 * the same name, and get returns null for absent names.
 */
package unnamed

class ElementRegistry {
    private val cache: MutableMap<String, RegistryElement<*>> = CacheMap(true)

    public fun <T> put(name: String, element: RegistryElement<T>) {
        cache[name] = element
    }

    public fun <T> get(name: String): RegistryElement<T>? {
        return cache[name] as? RegistryElement<T>
    }

    public fun remove(name: String) {
        cache.remove(name)
    }

    public fun clear() {
        cache.clear()
    }
}
