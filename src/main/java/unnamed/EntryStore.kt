/*
 * Declares suspending operations to create, list and store entries under a StoreKey, plus a
 * factory producing new EntryStoreImpl objects and one shared default.
 */
package unnamed

interface EntryStore {

    suspend fun create(key : StoreKey, values: Map<String, String>?): StoreEntry

    suspend fun getAll(key : StoreKey): Set<StoreEntry>

    suspend fun put(key : StoreKey, entry: StoreEntry)

    companion object {
        val factory: () -> EntryStore = { EntryStoreImpl() }
        val instance: EntryStore = DefaultEntryStore
    }
}
