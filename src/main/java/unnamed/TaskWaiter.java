package unnamed;

/**
 * Helper methods to wait on tasks.
 */
public final class TaskWaiter {
    /**
     * Wait on the task with a zero timeout.
     * @param task the task to wait on
     */
    public static void awaitTask(AwaitableTask task) {
        // Whether zero means no wait or wait forever is up to AwaitableTask.
        task.await(0, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
