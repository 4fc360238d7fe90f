package unnamed

import androidx.collection.ArraySet

object ArraySets {

    fun createSet(vararg items: Any?): ArraySet<Any?> = newSet(*items)

    /**
     * Duplicate items collapse into one element.
     */
    private fun <T> newSet(vararg items: T): ArraySet<T> = ArraySet(items.toList())

    fun addItem(set: ArraySet<Any?>, item: Any?): ArraySet<Any?> = addTo(set, item)

    /**
     * This changes and returns the same set, not a copy.
     */
    private fun <T> addTo(set: ArraySet<T>, item: T): ArraySet<T> {
        set.add(item)
        return set
    }
}
