/*
 * Contract for a resettable signal that callers can fire and await.
 */
package unnamed

interface AwaitableSignal {
    fun reset()
    fun signal()
    fun await(value: Long = -1L)
}
