/*
 * Registers tap callbacks for one touch event type, returning a registration.
 */
package unnamed

interface TapObserver<out T : TouchEvent> {

    fun onTap(block: (T) -> Unit = {}): TapRegistration
}
