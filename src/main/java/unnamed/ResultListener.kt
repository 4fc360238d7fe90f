/*
 * Listener that receives results of type T, reports a current value and accepts a delay.
 */
package unnamed

interface ResultListener<T> {
    fun onResult(value: T)
    fun current(): T
    fun setDelay(value: Long)
}
