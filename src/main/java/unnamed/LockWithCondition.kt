/*
 * Wraps a ReentrantLock behind acquire and release and hands out LockCondition objects built on
 * that same lock. Callers must hold the lock through acquire before calling await or signalAll, as
 * Condition requires. await waits a bounded time when nanos is zero or more and waits indefinitely
 * when it is negative. An interruption ends the wait early and leaves the interrupt flag set.
 */
package unnamed

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class LockWithCondition {
    private val lock = ReentrantLock()

    fun acquire() {
        lock.lock()
    }

    fun release() {
        lock.unlock()
    }

    fun newCondition(): LockCondition {
        return ConditionWaiter(lock.newCondition())
    }

    fun dispose() {
        // No-op.
    }

    private class ConditionWaiter constructor(private val condition: Condition) : LockCondition {
        override fun idle() {
            // No-op.
        }

        override fun signalAll() {
            condition.signalAll()
        }

        override fun await(nanos: Long) {
            // Clearing a pending interrupt keeps the wait from aborting at once; the finally block
            // sets the flag again.
            val isInterrupt = Thread.interrupted()
            try {
                if (nanos >= 0L) {
                    condition.awaitNanos(nanos)
                } else {
                    condition.await()
                }
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                return
            } finally {
                // Restore the interrupt flag cleared on entry.
                if (isInterrupt) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
}
