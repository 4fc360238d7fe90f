/*
 * Runs QueuedTask objects one at a time in arrival order. enqueue makes this queue the task's
 * listener and adds it to pending, and each task's onFinished callback clears active and starts
 * the next one on the single-thread executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs queued tasks one after another on a single-thread executor.
 */
public class SerialTaskQueue implements QueuedTask.Listener {
    public final ArrayDeque < QueuedTask > pending = new ArrayDeque < > ();
    /**
     * Non-null while a task runs; enqueue starts work only when it is null.
     */
    public QueuedTask active = null;
    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);

    public void enqueue(final QueuedTask runnable) {
        runnable.setListener(this);
        pending.add(runnable);
        if (active == null) {
            scheduleNext();
        }
    }

    @Override public void onFinished(QueuedTask runnable) {
        active = null;
        scheduleNext();
    }

    private void scheduleNext() {
        // poll returns null on an empty deque, leaving the queue idle until the next enqueue.
        active = pending.poll();
        if (active != null) {
            active.start(executor);
        }
    }
}
