package unnamed

// Process-wide store of entries looked up by their key
@Deprecated("")
object GlobalEntryRegistry : Registry<RegistryEntry<*, *>> {

    /**
     * All calls delegate to this map-backed registry; the object adds nothing else.
     */
    private val store = MapRegistry<RegistryEntry<*, *>>()

    override fun put(key: String, value: RegistryEntry<*, *>) {
        store.put(key, value)
    }

    override fun getAll(): List<RegistryEntry<*, *>> = store.getAll()

    override fun get(key: String): RegistryEntry<*, *>? = store.get(key)
}
