/*
 * Receives requests to enable or disable the item at a given position.
 */
package unnamed

interface ItemEnabledListener {
    fun setItemEnabled(position: Int, isEnabled: Boolean)
}
