package unnamed

/**
 * Value type naming a selected slot by track id, slot id and index.
 */
data class SelectSlotInfo(val trackId: Long, val slotId: Long, val slotIndex: Int)
