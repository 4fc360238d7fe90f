/*
 * Listener with overloaded onStart, onStop and onReset variants plus onUpdate. Implementers must
 * supply every overload, since none has a default body.
 */
package unnamed

interface DrainStatusListener {
    fun onStop(flag: Boolean, value: Long, duration: Long)
    fun onStart(t: Boolean, codecName: Int, hardwareEncode: Boolean)
    fun onUpdate(t: Boolean, speed: Int)
    fun onStart(t: Boolean)
    fun onStop(flag: Int)
    fun onReset(reason: String)
    fun onStart()
    fun onReset()
    fun onStop(reason: String)
    fun onStop()
}
