/*
 * Wraps an AtomicInteger so threads can share one counter. increment, decrement and addAndGet
 * return the new value, and compareAndSet writes only when the current value equals expectedValue.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class IntCounter(initialValue: Int) {

    private val counter: AtomicInteger = AtomicInteger(initialValue)

    fun get(): Int = counter.get()

    fun set(value: Int) {
        counter.set(value)
    }

    fun increment(): Int = counter.incrementAndGet()

    fun decrement(): Int = counter.decrementAndGet()

    fun addAndGet(delta: Int): Int = counter.addAndGet(delta)

    fun compareAndSet(expectedValue: Int, newValue: Int): Boolean =
        counter.compareAndSet(expectedValue, newValue)
}
