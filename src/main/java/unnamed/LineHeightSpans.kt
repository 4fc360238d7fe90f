/*
 * Runs a block while holding a Monitor and releases it even if the block throws. Also polls a
 * condition between waits until it holds or the timeout runs out.
 */
package unnamed

public fun <T> withMonitor(monitor: Monitor, block: Monitor.() -> T): T {
  monitor.acquire()
  try {
    return monitor.block()
  } finally {
    monitor.release()
  }
}

public fun Monitor.waitUntil(timeout: Long, condition: () -> Boolean): Boolean {
  require(timeout >= 0) { "Timeout must be not be negative" }

  val startTime = Clock.SYSTEM.now()
  var remainingTime = timeout

  while (true) {
    if (condition()) return true
    if (remainingTime <= 0) break

    waitFor(remainingTime)
    // Remaining time is recomputed from the start time, so repeated wakeups never stretch the
    // total wait beyond timeout.
    val elapsed = Clock.SYSTEM.now() - startTime
    remainingTime = timeout - elapsed
  }

  return false
}
