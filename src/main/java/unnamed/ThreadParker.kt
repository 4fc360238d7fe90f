/*
 * Implements ParkSupport with the current Thread as the park token, parking through
 * LockSupport.parkNanos and waking through LockSupport.unpark.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

object ThreadParker : ParkSupport {

    fun currentThread(): Thread = Thread.currentThread()

    override fun currentToken(): Any = currentThread()

    override fun parkNanos(nanoTime: Long) {
        // Negative durations throw IllegalArgumentException.
        require(nanoTime >= 0)
        LockSupport.parkNanos(nanoTime)
    }

    override fun unparkToken(context: Any?) {
        // A token that is not a Thread, null included, makes this cast throw.
        unpark(context as Thread)
    }

    fun unpark(thread: Thread) =
        LockSupport.unpark(thread)

}
