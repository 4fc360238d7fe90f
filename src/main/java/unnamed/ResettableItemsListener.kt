/*
 * Listener that receives an item list and a separate reset signal.
 */
package unnamed

interface ResettableItemsListener<T> {
    fun onItems(t: List<T>)

    fun onReset()
}
