/*
 * Declares parameterless callbacks an implementer receives for attach, detach, refresh and reset
 * events.
 */
package unnamed

interface PaymentCallbacks {
    fun onAttach()
    fun onDetach()
    fun onRefresh()
    fun onReset()
}
