/*
 * Callback contract with separate hooks for being shown and hidden.
 */
package unnamed

interface VisibilityListener {
    fun onShow()
    fun onHide()
}
