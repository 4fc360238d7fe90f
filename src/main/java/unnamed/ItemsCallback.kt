/*
 * Generic callback that hands over a mutable list of items in one call.
 */
package unnamed

interface ItemsCallback<T> {
    fun onItems(t: MutableList<T>)
}
