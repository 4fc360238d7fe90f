/*
 * Implements MutableSet<String> by storing each element in a StringKeyedMap with the value true.
 * Size, iteration and bulk removal go through the map's key view. Single-element add, contains and
 * remove go through addItem, containsItem and removeItem.
 */
package unnamed

/**
 * Mutable set of strings whose elements are kept as the keys of a map.
 */
@CollectionMarker
class MapBackedStringSet : MutableSet<String> {
    private val map = StringKeyedMap<Boolean>()

    constructor()

    constructor(initial: Iterable<String>) : this() {
        addAll(initial)
    }

    override val size: Int
        get() = map.size

    override fun add(element: String) = addItem(element)

    /**
     * addItem sits before ||, so it runs for every element. The result is true if at least one
     * element was new.
     */
    override fun addAll(elements: Collection<String>) =
        elements.fold(false, { changed, it -> addItem(it) || changed })

    override fun clear() = map.clear()

    override fun contains(element: String) = containsItem(element)

    override fun containsAll(elements: Collection<String>) = map.keys.containsAll(elements)

    override fun isEmpty() = map.isEmpty()

    override fun iterator() = map.keys.iterator()

    override fun remove(element: String) = removeItem(element)

    override fun removeAll(elements: Collection<String>) = map.keys.removeAll(elements)

    override fun retainAll(elements: Collection<String>) = map.keys.retainAll(elements)

    /**
     * A duplicate returns false and leaves the map unchanged.
     */
    fun addItem(element: String): Boolean {
        if (map.containsKey(element)) {
            return false
        }
        map[element] = true
        return true
    }

    fun containsItem(element: String) = map.containsKey(element)

    /**
     * Stored values are always true, so this is true exactly when the key was present.
     */
    fun removeItem(element: String) = map.remove(element) == true
}
