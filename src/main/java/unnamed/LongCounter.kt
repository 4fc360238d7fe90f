/*
 * Wraps an AtomicLong so a long counter can be read and changed across threads; increment,
 * decrement and add return the new value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

class LongCounter(from: Long) {
  private val counter = AtomicLong(from)
  fun get() = counter.get()
  fun set(number: Long) = counter.set(number)
  fun increment() = counter.incrementAndGet()
  fun decrement() = counter.decrementAndGet()
  fun add(toAdd: Long) = counter.addAndGet(toAdd)
  fun compareAndSet(expected: Long, update: Long) = counter.compareAndSet(expected, update)
}
