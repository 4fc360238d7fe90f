/*
 * Callback interface receiving a new integer position whenever one changes.
 */
package unnamed

interface PositionListener {
    fun onPositionChanged(position: Int)
}
