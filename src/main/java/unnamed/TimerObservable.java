/*
 * Emits one value, 0L, after a delay on the given scheduler and then completes. On subscription
 * the observer first receives the TimerDisposable, and only then is the scheduled task's handle
 * stored into it, so the observer can cancel before or after scheduling. The disposable's
 * reference slot is the state shared by scheduling, firing and cancellation.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends BaseObservable<Long> {
    final long delay;
    final TimeUnit unit;
    final TaskScheduler scheduler;

    public TimerObservable(long delay, TimeUnit unit, TaskScheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(StreamObserver<? super Long> observer) {
        TimerDisposable timerDisposable = new TimerDisposable(observer);
        observer.onSubscribe(timerDisposable);
        // trySet stores the handle only if the slot is still empty; if the observer disposed
        // during onSubscribe, the new handle is disposed instead.
        timerDisposable.setResource(this.scheduler.schedule(timerDisposable, this.delay, this.unit));
    }

    // Emits a single 0L once the delay has passed, then completes.
    static final class TimerDisposable extends AtomicReference<DisposableHandle> implements DisposableHandle, Runnable {
        private static final long serialVersionUID = -2809475196591179431L;
        final StreamObserver<? super Long> downstream;

        TimerDisposable(StreamObserver<? super Long> observer) {
            this.downstream = observer;
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            if (!isDisposed()) {
                this.downstream.onNext(0L);
                // After firing, the task handle is swapped for EmptyDisposable, so a later dispose
                // no longer touches the finished task and isDisposed stays false.
                lazySet(EmptyDisposable.INSTANCE);
                this.downstream.onComplete();
            }
        }

        public void setResource(DisposableHandle resource) {
            DisposableHelper.trySet(this, resource);
        }
    }
}
