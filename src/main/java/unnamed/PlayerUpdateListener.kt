/*
 * Listener that receives the EditorPlayer instance through its single update method.
 */
package unnamed

interface PlayerUpdateListener {
    fun update(player: EditorPlayer)
}
