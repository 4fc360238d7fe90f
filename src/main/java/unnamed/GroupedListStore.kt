/*
 * Declares a keyed store whose values are lists, along with an adapter that feeds the store tagged
 * updates. Updates passed to submitUpdate go into an update channel. observeAllExcluding drops any
 * update carrying an excluded tag. observeKeyExcluding narrows that stream to a single key's list.
 * applyUpdate writes each update into the backing store while holding the store's lock, and marks
 * the key as pending in a per-store map for the duration of the put.
 */
package unnamed

import java.util.LinkedHashMap

interface GroupedListStore<K, V> : ItemStore<Pair<K, List<V>>> {
    fun invalidate()

    fun observeAll(): EventStream<List<Pair<K, List<V>>>>

    fun sortSelector(): Function1<V, Comparable<*>>? = null

    fun observe(key: K): EventStream<OptionalValue<List<V>>>

    fun put(key: K, values: List<V>)

    companion object {
        class StoreAdapter<K, V>(store: GroupedListStore<K, V>) :
            KeyedStoreBase<K, List<V>>(store), UpdateHandler, UpdateSource {

            private val updateChannel = UpdateChannel(store)

            override fun observeKeyExcluding(key: K, vararg tags: UpdateTag<*, *>): EventStream<OptionalValue<List<V>>> {
                // share() lets every subscriber of the result use one upstream subscription to the
                // filtered entry stream.
                val shared = observeAllExcluding(false, *tags).share()
                // Each emitted entry list is flattened into its pairs, and only pairs whose key
                // equals the requested key get through, wrapped as present values; other keys emit
                // nothing.
                return StreamLists.flatten(shared)
                    .filter { key == it.first }
                    .map { OptionalValues.of(it.second) }
            }

            override fun observeAllExcluding(flag: Boolean, vararg tags: UpdateTag<*, *>): EventStream<List<Pair<K, List<V>>>> {
                // Skip updates carrying any of the given tags
                val updates = observeUpdates()
                    .filter { update -> !tags.any { update.hasTag(it.key) } }
                    .map { it.value }
                return prepareEntries(updates, flag).observeOn(StreamSchedulers.observeScheduler())
            }

            override fun applyUpdate(bold: TaggedUpdate<Pair<K, List<V>>>) {
                val store = StoreAccess.storeOf(this)
                // The finally block releases the lock even when put throws.
                StoreLocks.lock(store)
                try {
                    // Record the update as pending while the store is written, then clear it
                    val pending = PendingWrites.byStore().getOrPut(store) { LinkedHashMap() }
                    PendingWrites.asMutable(pending)[bold.value.first] = bold
                    store.put(bold.value.first, bold.value.second)
                    // Clears the mark by storing null for the key rather than removing it, so the
                    // key stays in the pending map.
                    PendingWrites.byStore()[store]?.let { PendingWrites.asMutable(it) }?.put(bold.value.first, null)
                } finally {
                    StoreLocks.unlock(store)
                }
            }

            override fun observeKey(o: K): EventStream<OptionalValue<List<V>>> {
                return StoreAccess.storeOf(this).observe(o)
            }

            override fun observeEntries(): EventStream<List<Pair<K, List<V>>>> {
                return StoreAccess.storeOf(this).observeAll()
            }

            override fun observeUpdates(): EventStream<TaggedUpdate<Pair<K, List<V>>>> {
                return updateChannel.stream()
            }

            override fun submitUpdate(bold: TaggedUpdate<*>) {
                updateChannel.send(bold)
            }
        }
    }
}
