package unnamed

/**
 * TypedValueCaches are a class that store values in maps by key equality, except that it
 * is typesafe in that you cannot accidentally obtain a value stored at a different type.
 */
private class TypedValueCache: KeyedStore() {

    private val storage: MutableMap<CacheKey<*>, Any> = HashMap()

    override fun backingMap(): MutableMap<CacheKey<*>, Any> = storage

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrCompute(type: CacheKey<T>, function: () -> T): T {
        // Missing keys read as null, so function runs only on a miss.
        val lookup = backingMap()[type] as T?
        return when (lookup) {
            null -> {
                // function must return non-null: `t as Any` throws on null.
                function().let { t ->
                    // The new value is stored, but a value that was already there is returned.
                    (backingMap().put(type, t as Any) ?: t) as T
                }
            }
            else -> lookup
        }
    }
}
