/*
 * Drag contract; isDragEnabled defaults to true, and drag's lock flags default to false.
 */
package unnamed

interface DragListener {
    fun isDragEnabled(): Boolean = true
    fun drag(screenX: Float, scrollY: Float, lock: Boolean = false, lockVertical: Boolean = false)
    fun canDrag(scrollX: Float, scrollY: Float): Boolean
    fun reset()
}
