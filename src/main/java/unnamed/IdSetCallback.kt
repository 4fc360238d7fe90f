/*
 * Declares a single callback that hands over a set of integer ids.
 */
package unnamed

interface IdSetCallback {
    fun updateIds(ids: Set<Int>)
}
