/*
 * Runs submitted Runnables one after another on a background thread. The thread is created on
 * demand and shared through one process-wide instance, and TaskQueueWorker drains the pending
 * list.
 */
package com.alipay.apmobilesecuritysdk.store;

import java.util.LinkedList;

public final class TaskQueue {
    private static TaskQueue instance = new TaskQueue();
    Thread workerThread = null;
    LinkedList<Runnable> pendingTasks = new LinkedList();

    public static TaskQueue getInstance() {
        return instance;
    }

    public final void enqueue(Runnable r) {
        synchronized (this) {
            this.pendingTasks.add(r);
            // A worker starts only when none is recorded. The worker clears this field when it
            // finishes, so the next enqueue starts a new one.
            if (this.workerThread == null) {
                this.workerThread = new Thread(new TaskQueueWorker(this));
                this.workerThread.start();
            }

        }
    }
}
