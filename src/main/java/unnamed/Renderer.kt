/*
 * Declares a renderer that draws data at a given width using a style state.
 */
package unnamed

interface Renderer<DATA, STATE> {
    fun render(data: DATA, width: Int, style: STATE)
}
