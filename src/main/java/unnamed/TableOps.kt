/*
 * Helpers over an entry table: checking a container's current entry against a validator, relinking
 * a kept node by merging, splitting or removing it, and finding or looking up entries.
 */
package unnamed

@JvmField
val lock = ByteArray(0)

/**
 * Returns 0 only when the container has no entry, otherwise its position; the entry is kept only
 * if the position is within the maximum index, it has no owner and the validator accepts it, and
 * every other case passes it to release.
 */
fun checkEntry(validator: Validator, container: Container): Int {
    val right = container.getPosition()
    val callback = container.getEntry() ?: return 0

    if (right <= EntryLimits.getMaxIndex() && callback.getOwner() == null) {
        if (validator.accept(callback)) {
            container.keepEntry()
            return right
        }
    }

    validator.release(callback)
    return right
}

fun entryAt(table: Table, index: Int) = table.getEntry(index)

fun relink(table: Table, kept: Entry) {
    if (kept == table) return

    // Any kept entry other than the table must be a Node, or this cast throws; a span under 8
    // (start 3, end 9) merges, a wider one splits at the index, and a node whose limit does not
    // exceed its index is removed.
    kept as Node

    if (kept.getLimit() > kept.getIndex()) {
        if (kept.getEnd() - kept.getStart() < 8) {
            table.merge(kept)
        } else {
            table.split(kept.getIndex())
        }
    } else {
        table.remove(kept)
    }
}

fun findEntry(table: Table, preferredFirst: Entry) = when (preferredFirst) {
    table -> if (table.isValid()) {
        table
    } else {
        null
    }

    else -> table.find(preferredFirst)
}

/**
 * A non-null callback only triggers invalidation before the lookup by packet.
 */
fun lookupEntry(lookup: EntryLookup, packet: Int, callback: Entry?): Entry? {
    if (callback != null) {
        lookup.invalidate()
    }
    return lookup.getEntry(packet)
}
