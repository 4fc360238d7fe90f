/*
 * Reserves room, processes each item through the sorter, then registers the evictor.
 */
package unnamed

internal suspend fun processItems(evictor: Evictor, items: List<ChannelItem>, sorter: ValueSorter) {
    evictor.reserve(items.size)
    items.forEach { sorter.process(evictor, it) }
    CrashFileRegistry.register(evictor as AttachInner)
}
