/*
 * Each call builds a new IO scheduler over a cached pool, passing 60000 ms and IO-named threads.
 */
package unnamed

import java.util.concurrent.TimeUnit

object IoControllerFactory {
    @JvmStatic
    fun createIoScheduler(): TaskScheduler =
        PoolTaskScheduler(CachedThreadPool(TimeUnit.MINUTES.toMillis(1), NamedThreadFactory("IO")))
}
