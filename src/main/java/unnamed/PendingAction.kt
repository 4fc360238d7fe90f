/*
 * Lets a caller register a Listener that receives an Int result.
 */
package unnamed

interface PendingAction {
    fun setListener(listener: Listener)
    interface Listener {
        fun onResult(value: Int)
    }
}
