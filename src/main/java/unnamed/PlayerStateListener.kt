/*
 * Declares a callback that receives a player state as an Int.
 */
package unnamed

interface PlayerStateListener {
    fun onStateChanged(state: Int)
}
