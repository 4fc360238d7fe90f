/*
 * Callbacks for when a TouchImageView11 at a position enters or leaves view.
 */
package unnamed

interface ItemVisibilityListener {
    fun onEnter(view: TouchImageView11, position: Int)
    fun onExit(view: TouchImageView11, position: Int)
}
