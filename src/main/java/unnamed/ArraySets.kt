/*
 * Builds androidx ArraySets from varargs and adds items in place; plus changes and returns the
 * same set it was given.
 */
package unnamed

import androidx.collection.ArraySet

object ArraySets {

    fun createSet(vararg items: Any?): ArraySet<Any?> = arraySetOf(*items)

    fun <T> arraySetOf(vararg items: T): ArraySet<T> = ArraySet(items.toList())

    fun addItem(set: ArraySet<Any?>, item: Any?): ArraySet<Any?> = plus(set, item)

    fun <T> plus(set: ArraySet<T>, item: T): ArraySet<T> {
        set.add(item)
        return set
    }
}
