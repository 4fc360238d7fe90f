/*
 * Holds items that become available only after a per-item delay, using a DelayQueue ordered by
 * expiry plus a concurrent set of live entries. put() adds each wrapped entry to both structures.
 * poll() and take() claim an entry by removing it from the set, so only the caller whose removal
 * succeeds returns it. poll() never waits, while take() blocks until an expired entry can be
 * claimed.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.DelayQueue
import java.util.concurrent.Delayed
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class ExpiringQueue<T : Any> {
    private val queue = DelayQueue<DelayedItem<T>>()
    /**
     * An entry can be claimed only while it is in this set. Entries use identity equality, so
     * putting the same item twice creates two separate entries.
     */
    private val members = Collections.newSetFromMap(ConcurrentHashMap<DelayedItem<T>, Boolean>())

    /**
     * Returns null at once when the queue is empty or its head still has time left.
     */
    fun poll(): T? {
        // This takes the soonest-expiring entry only once its delay has run out.
        val item = queue.peek()?.takeIf { it.getDelay(TimeUnit.NANOSECONDS) <= 0 && members.remove(it) }
            ?.also { queue.remove(it) }
        return item?.item
    }

    fun put(item: T, duration: Long, unit: TimeUnit) {
        // Expiry is an absolute System.nanoTime() deadline; for example, put(x, 2, SECONDS) at
        // nanoTime 5_000_000_000 gives 7_000_000_000.
        val wrappedItem = DelayedItem(item, System.nanoTime() + unit.toNanos(duration))
        members.add(wrappedItem)
        queue.offer(wrappedItem)
    }

    fun take(): T {
        // Loops until queue.take() hands back an entry whose claim in the member set succeeds.
        while (true) {
            val item = queue.take()
            // Entries already removed through poll() are skipped.
            if (members.remove(item)) {
                item.item?.let {
                    return it
                }
            }
        }
    }

    private class DelayedItem<T>(val item: T, val expirationNanoTime: Long) : Delayed {
        /**
         * A shared counter gives each entry a unique, increasing number, which compareTo() uses to
         * break ties.
         */
        private val sequenceNumber: Long = sequencer.getAndIncrement()

        override fun getDelay(timeUnit: TimeUnit): Long {
            val delay = expirationNanoTime - System.nanoTime()
            return timeUnit.convert(delay, TimeUnit.NANOSECONDS)
        }

        override fun compareTo(other: Delayed): Int {
            return if (other === this) {
                0
            } else if (other is DelayedItem<*>) {
                // Only the sign of the Long difference is used, so gaps wider than the Int range
                // still order correctly.
                val diff = expirationNanoTime - other.expirationNanoTime
                when {
                    diff < 0 -> -1
                    diff > 0 -> 1
                    else -> {
                        // Equal expiration times are ordered by insertion.
                        val diff2 = sequenceNumber - other.sequenceNumber
                        when {
                            diff2 < 0 -> -1
                            diff2 > 0 -> 1
                            else -> 0
                        }
                    }
                }
            } else {
                // For Delayed types other than DelayedItem, ordering falls back to the remaining
                // delay measured at call time.
                val diff = getDelay(TimeUnit.NANOSECONDS) - other.getDelay(TimeUnit.NANOSECONDS)
                when {
                    diff < 0 -> -1
                    diff > 0 -> 1
                    else -> 0
                }
            }
        }

        private companion object {
            private val sequencer = AtomicLong(0)
        }
    }
}
