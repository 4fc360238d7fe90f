/*
 * Adapts an Int lambda to ScreenChangeListener by forwarding every value.
 */
package unnamed

class IntCallbackAdapter(private val callback: (Int) -> Unit) : ScreenChangeListener {

    override fun onScreenChanged(value: Int) {
        callback(value)
    }
}
