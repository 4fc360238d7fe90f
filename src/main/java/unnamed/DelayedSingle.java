/*
 * A single that emits 0L once the given delay has passed on the supplied scheduler. Each
 * subscription creates a DelayedEmitter, hands it to the observer, schedules it as a Runnable, and
 * then stores the scheduled task's handle in it. When the scheduler runs the emitter, it delivers
 * the value.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Signals a {@code 0L} after the specified delay.
 */
public final class DelayedSingle extends BaseSingle<Long> {
    final long delay;

    final java.util.concurrent.TimeUnit unit;

    final TaskScheduler scheduler;

    public DelayedSingle(long delay, java.util.concurrent.TimeUnit unit, TaskScheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleResultObserver<? super Long> observer) {
        DelayedEmitter parent = new DelayedEmitter(observer);
        // The observer gets the emitter before scheduling, so it can dispose the emitter before
        // the task's handle exists.
        observer.onSubscribe(parent);
        DisposableHandle d = scheduler.schedule(parent, delay, unit);
        // If the emitter was already disposed, DisposableHelper.replace disposes the incoming
        // handle, which cancels the scheduled task.
        parent.setDisposable(d);
    }

    static final class DelayedEmitter extends AtomicReference<DisposableHandle> implements DisposableHandle, Runnable {

        private static final long serialVersionUID = 2875964065294031672L;

        final SingleResultObserver<? super Long> downstream;

        DelayedEmitter(SingleResultObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            downstream.onSuccess(0L);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        void setDisposable(DisposableHandle d) {
            DisposableHelper.replace(this, d);
        }
    }
}
