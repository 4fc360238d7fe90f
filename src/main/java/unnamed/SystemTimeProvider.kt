/*
 * TimeProvider backed by system clocks; elapsedMillis converts nanoTime, so only its differences
 * are meaningful.
 */
package unnamed

import java.util.concurrent.TimeUnit

object SystemTimeProvider : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun elapsedMillis(): Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime())

    override fun nanoTime(): Long = System.nanoTime()
}
