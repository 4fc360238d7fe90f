/*
 * Runs the given callback on each window event.
 */
package unnamed

internal class WindowEventHandler(
    private val callback: () -> Unit,
) : WindowEventListener {
    override fun onWindowEvent() {
        callback()
    }
}
