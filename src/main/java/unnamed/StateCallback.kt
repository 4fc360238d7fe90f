/*
 * Callbacks for a process that reports its start, boolean state changes, errors and completion.
 */
package unnamed

interface StateCallback {
    fun onStart()

    fun onStateChanged(state: Boolean)

    fun onError()

    fun onComplete()
}
