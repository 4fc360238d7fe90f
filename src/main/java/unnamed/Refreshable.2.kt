package unnamed

/**
 * Contract for components that reload their content on demand.
 */
interface Refreshable {
    fun refresh()
}
