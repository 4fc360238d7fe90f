/*
 * Interface for callbacks that select a position, clear, or change visibility.
 */
package unnamed

interface BreadcrumbCallback {
    fun select(position: Int)
    fun clear()
    fun setVisible(visible: Boolean)
}
