/*
 * Implements a mutable set over an OptionalConcurrentMap, storing each element as a key mapped to
 * true and passing the concurrency flag on to the map. Size, membership, emptiness and iteration
 * all go through the map's key view.
 */
package unnamed

import kotlin.collections.AbstractMutableSet

class MapBackedSet<E>(useConcurrency: Boolean = false) : AbstractMutableSet<E>() {

    private val backingMap =
        OptionalConcurrentMap<E, Boolean>(useConcurrency)

    override fun add(element: E): Boolean {
        // put returns null only when the key had no earlier mapping, so adding a duplicate reports
        // false.
        return backingMap.put(element, true) == null
    }

    override fun clear() {
        backingMap.clear()
    }

    override fun iterator(): MutableIterator<E> {
        return backingMap.keys.iterator()
    }

    override fun remove(element: E): Boolean {
        // Every stored value is true, so this returns true exactly when the element was present.
        return backingMap.remove(element) == true
    }

    override val size: Int
        get() = backingMap.keys.size

    override fun contains(element: E): Boolean {
        return backingMap.keys.contains(element)
    }

    override fun isEmpty(): Boolean {
        return backingMap.keys.isEmpty()
    }
}
