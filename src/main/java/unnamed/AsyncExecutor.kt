package unnamed

/**
 * [TaskExecutor] that runs its tasks through a scheduler.
 */
class AsyncExecutor : TaskExecutor {

    /**
     * Scheduler used to run the tasks of this executor.
     */
    private val scope = SchedulerFactory.getInstance().createScheduler()

    override fun execute(runnable: Runnable) {
        scope.schedule {
            runnable.run()
        }
    }

    /**
     * The scheduler is a val created once, so this executor cannot restart after stopping.
     */
    override fun closeQueuesAndStop() {
        scope.cancel()
    }

    companion object {
        const val NAME = "AsyncExecutor"
    }
}
