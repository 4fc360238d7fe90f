/*
 * Keeps ChannelItems in memory, with one set per ChannelItemKey that addItem or findMatch creates
 * on first use.
 */
package unnamed

class InMemoryChannelItemStore : ChannelItemStore {

    private val cache = ResponseCache<ChannelItemKey, MutableSet<ChannelItem>>()

    override suspend fun addItem(strategy: ChannelItemKey, item: ChannelItem) {
        val items = cache.getOrPut(strategy) { SetSource.createSet() }
        // add returns false when an equal item is already in the set.
        if (items.add(item)) {
            return
        }
        // re-insert so the item moves to the end of the set
        items.remove(item)
        items.add(item)
    }

    override suspend fun findMatch(
        strategy: ChannelItemKey,
        map: Map<String, String>
    ): ChannelItem? {
        // An empty map matches the first item. Otherwise an item matches only if every pair equals
        // its attribute, and the check stops at the first mismatch.
        val first = cache.getOrPut(strategy) { SetSource.createSet() }.find { item ->
            if (map.isEmpty()) {
                return@find true
            }
            var result = true
            for (entry in map) {
                result = item.getAttributes()[entry.key] == entry.value
                if (!result) {
                    break
                }
            }
            return@find result
        }
        return first
    }

    override suspend fun getItems(strategy: ChannelItemKey): Set<ChannelItem> {
        // Unlike the other methods, this does not create an empty set for an unknown key.
        return cache.get(strategy) ?: emptySet()
    }
}
