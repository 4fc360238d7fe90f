/*
 * Declares one no-argument refresh operation for implementing types to supply.
 */
package unnamed

interface Refreshable {
    fun refresh()
}
