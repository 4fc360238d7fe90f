/*
 * Drains the owning TaskQueue's pending list in order on its own thread. It clears the queue's
 * worker reference when the list is empty or a task throws.
 */
package com.alipay.apmobilesecuritysdk.store;

import android.os.Process;

final class TaskQueueWorker implements Runnable {
    final TaskQueue queue;

    TaskQueueWorker(TaskQueue owner) {
        this.queue = owner;
    }

    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

            // Tasks are taken from the head, so they run in enqueue order. An exception from a
            // task ends the loop and leaves the remaining tasks queued until the next enqueue
            // starts a worker.
            while(!this.queue.pendingTasks.isEmpty()) {
                Runnable task = this.queue.pendingTasks.get(0);
                this.queue.pendingTasks.remove(0);
                if (task != null) {
                    task.run();
                }
            }
        } catch (Exception e) {
        } finally {
            this.queue.workerThread = null;
        }

    }
}
