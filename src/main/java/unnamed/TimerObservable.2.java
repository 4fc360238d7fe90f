/*
 * Delivers a single Long, always 0L, to a ResultObserver once a delay has passed on a
 * TaskScheduler. subscribeActual creates a TimerEmitter that is both the scheduled Runnable and
 * the observer's disposable handle. Its AtomicReference holds the scheduled task, so dispose
 * cancels that task.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

// Emits 0L once the delay has elapsed on the given scheduler.
public final class TimerObservable extends BaseSingle<Long> {
    final long delay;
    final TimeUnit unit;
    final TaskScheduler scheduler;

    public TimerObservable(long delay, TimeUnit unit, TaskScheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final ResultObserver<? super Long> observer) {
        TimerEmitter ie = new TimerEmitter(observer);

        // The observer gets the handle before the task is scheduled, so it can dispose early.
        observer.onSubscribe(ie);

        ie.setDisposable(scheduler.scheduleDirect(ie, delay, unit));
    }

    static final class TimerEmitter extends AtomicReference<DisposableTask> implements DisposableTask, Runnable {

        private static final long serialVersionUID = 8465401857522493082L;

        final ResultObserver<? super Long> observer;

        TimerEmitter(ResultObserver<? super Long> observer) {
            this.observer = observer;

        }
        @Override
        public void run() {
            observer.onSuccess(0L);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        void setDisposable(DisposableTask d) {
            // If dispose already ran, replace disposes d at once instead of storing it, which
            // cancels the scheduled run.
            DisposableHelper.replace(this, d);
        }
    }
}
