package unnamed

/**
 * Lets callers trigger refresh() without knowing the concrete type.
 */
interface Refreshable {

    fun refresh()
}
