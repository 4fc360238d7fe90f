/*
 * Forwards runnables to the scheduler from TaskScheduling, to run either right away or after a
 * delay in milliseconds.
 */
package unnamed

object Transmitter {
    const val TAG = "Transmitter"

    /**
     * The scheduler is fetched once, when the object is first used.
     */
    private val handler = TaskScheduling.getInstance().getScheduler()

    fun post(runnable: Runnable) {
        handler.schedule {
            runnable.run()
        }
    }

    fun postDelayed(runnable: Runnable, delayInMilliseconds: Long) {
        handler.schedule(delayInMilliseconds) {
            runnable.run()
        }
    }
}
