/*
 * Keeps StoreEntry values in memory, keyed by string. add is the same as put, so a duplicate key
 * replaces the earlier entry.
 */
package unnamed

class StoreEntryMap : EntryStore {

    private val clipInfo = HashMap<String, StoreEntry>()

    override fun get(key: String): StoreEntry? = clipInfo[key]

    override fun put(key: String, value: StoreEntry) {
        clipInfo[key] = value
    }

    override fun add(key: String, value: StoreEntry) {
        put(key, value)
    }


    /**
     * Returns a copy, so later puts or a clear leave the returned list unchanged.
     */
    override fun values(): List<StoreEntry> = clipInfo.values.toList()


    override fun findByDuration(duration: String): List<StoreEntry> =
        clipInfo.values.filter { it.duration() == duration }


    override fun clear() {
        clipInfo.clear()
    }
}
