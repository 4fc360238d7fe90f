/*
 * Runs a task on an executor and, after each run that ends normally, submits itself again, so the
 * task repeats until it throws or is disposed. Two atomic slots hold futures: one for the first
 * scheduling and one for the latest resubmission. dispose swaps the sentinel into both and cancels
 * what was there. setFuture and setTimedFuture cancel any future offered after that.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

final class ScheduledRunnable implements Callable, DisposableResource {
    // Stored in a reference once the task has been disposed.
    static final FutureTask<Void> SENTINEL = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
    final ExecutorService executor;
    final AtomicReference<Future<?>> futureRef;
    /**
     * The thread currently inside runTask, or null; cancel calls compare it with the caller so
     * that a task disposing itself does not interrupt its own thread.
     */
    Thread runner;
    final Runnable task;
    final AtomicReference<Future<?>> timedFutureRef;

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return runTask();
    }

    ScheduledRunnable(Runnable runnable, ExecutorService executorService) {
        this.task = runnable;
        this.futureRef = new AtomicReference<>();
        this.timedFutureRef = new AtomicReference<>();
        this.executor = executorService;
    }

    /**
     * An exception goes to ErrorHandler and skips the resubmit, which ends the repetition.
     */
    public Void runTask() throws Exception {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            // submit receives this object as a Callable, so the executor calls call, which runs
            // runTask again.
            setTimedFuture(this.executor.submit(this));
            this.runner = null;
            return null;
        } catch (Throwable th) {
            this.runner = null;
            ErrorHandler.onError(th);
            return null;
        }
    }

    @Override // unnamed.DisposableResource
    public void dispose() {
        AtomicReference<Future<?>> atomicReference = this.futureRef;
        FutureTask<Void> futureTask = SENTINEL;
        boolean mayInterrupt = false;
        // Only a real future is cancelled; null means none was stored yet, and the sentinel means
        // dispose already ran.
        Future andSet = atomicReference.getAndSet(futureTask);
        if (!(andSet == null || andSet == futureTask)) {
            andSet.cancel(this.runner != Thread.currentThread());
        }
        Future andSet2 = this.timedFutureRef.getAndSet(futureTask);
        if (andSet2 != null && andSet2 != futureTask) {
            if (this.runner != Thread.currentThread()) {
                mayInterrupt = true;
            }
            andSet2.cancel(mayInterrupt);
        }
    }

    @Override // unnamed.DisposableResource
    public boolean isDisposed() {
        // Only the first slot is checked; the sentinel there marks disposal.
        return this.futureRef.get() == SENTINEL;
    }

    void setFuture(Future<?> future) {
        Future<?> future2;
        // If another thread changes the slot between get and compareAndSet, the loop reads it
        // again. A future that gets replaced is not cancelled.
        do {
            future2 = this.futureRef.get();
            if (future2 == SENTINEL) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!this.futureRef.compareAndSet(future2, future));
    }

    void setTimedFuture(Future<?> future) {
        Future<?> future2;
        do {
            future2 = this.timedFutureRef.get();
            if (future2 == SENTINEL) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!this.timedFutureRef.compareAndSet(future2, future));
    }
}
