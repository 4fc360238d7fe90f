/*
 * Receives item moves from one list position to another and item dismissals by position.
 */
package unnamed

interface ItemTouchCallback {

    fun onItemMoved(fromPosition: Int, toPosition: Int)

    fun onItemDismissed(position: Int)

}
