/*
 * Callback receiving an item together with its Int position.
 */
package unnamed

interface ItemPositionCallback<T> {
    fun onPosition(item: T, position: Int)
}
