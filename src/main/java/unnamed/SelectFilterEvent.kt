/*
 * Event value telling whether the selected filter is global.
 */
package unnamed

data class SelectFilterEvent(val isGlobalFilter: Boolean) {
    override fun toString(): String {
        return "SelectFilterEvent(isGlobalFilter=$isGlobalFilter)"
    }
}
