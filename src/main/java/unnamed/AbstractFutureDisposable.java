/*
 * Ties a Runnable to the Future that runs it, so the task can be cancelled through dispose. The
 * atomic reference starts as null, holds the task's Future once setFuture stores it, and ends at
 * one of two sentinel futures, FINISHED or DISPOSED. Once a sentinel is stored, dispose does
 * nothing and setFuture never replaces it. Cancelling interrupts the running thread unless the
 * caller is that same thread.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

abstract class AbstractFutureDisposable extends AtomicReference<java.util.concurrent.Future<?>> implements DisposableResource, RunnableHolder {

    private static final long serialVersionUID = 1811839108042568751L;

    protected final Runnable runnable;

    /**
     * Compared with the calling thread to decide whether cancel may interrupt; while it is null,
     * cancel is always called with interruption allowed.
     */
    protected Thread runner;

    /**
     * Sentinels compared by identity only; isDisposed treats either one as disposed.
     */
    protected static final FutureTask<Void> FINISHED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    protected static final FutureTask<Void> DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    /**
     * Instantiate the runnable holder.
     * @param runnable the runnable to hold
     */
    AbstractFutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            // Cancel runs only for the thread whose swap succeeded, so this path cancels a given
            // future at most once.
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    // A null future means none was attached yet; because the state is now
                    // DISPOSED, setFuture cancels the future when it arrives.
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    /**
     * Set the future of the executing runnable unless it is disposed or done.
     *
     * @param f the future to set
     */
    public final void setFuture(Future<?> f) {
        // Retries when another thread changes the state between the read and the swap.
        for (;;) {
            Future<?> f0 = get();

            if (f0 == FINISHED) {
                return;
            }
            if (f0 == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }

            if (compareAndSet(f0, f)) {
                return;
            }
        }
    }

    @Override
    public Runnable getRunnable() {
        return runnable;
    }
}
