/*
 * Single-method callback that hands one integer value to its implementer.
 */
package unnamed

interface IntCallback {
    fun onValue(value: Int)
}
