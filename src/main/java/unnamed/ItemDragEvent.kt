/*
 * Steps of a list drag: an item dragged at a position, moved, or released.
 */
package unnamed

sealed class ItemDragEvent {
    data class ItemReleased(val from: Int, val to: Int) : ItemDragEvent()
    data class ItemDrag(val position: Int) : ItemDragEvent()
    data class ItemMoved(val from: Int, val to: Int) : ItemDragEvent()
}
