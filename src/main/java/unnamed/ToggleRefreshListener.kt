/*
 * Receives a checked-state change and, as a separate call, a refresh request.
 */
package unnamed

interface ToggleRefreshListener {
    fun onCheckedChanged(isChecked: Boolean)
    fun onRefresh()
}
