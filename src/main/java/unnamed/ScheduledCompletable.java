/*
 * Delays a Completable's terminal signal so the downstream observer receives it on a scheduler
 * task. Subscribing wraps the downstream in a ScheduledObserver and subscribes that to the source.
 * The observer's atomic reference first holds the upstream disposable, then the scheduled task's,
 * so dispose cancels whichever stage is current.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Delivers the terminal event of the source Completable on the specified scheduler.
 *
 */
public final class ScheduledCompletable extends Completable {
    final CompletableSource source;
    final Scheduler scheduler;
    public ScheduledCompletable(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        ScheduledObserver parent = new ScheduledObserver(observer, scheduler);
        source.subscribe(parent);
    }

    static final class ScheduledObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        private static final long serialVersionUID = 8571289934935992137L;

        final CompletableObserver downstream;
        final Scheduler scheduler;

        Throwable error;

        ScheduledObserver(CompletableObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first disposable, so the downstream is told of the
            // subscription at most once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The error is stored before the task is scheduled, so run finds it when deciding
            // which signal to send.
            this.error = e;
            // replace swaps in the task's disposable without disposing the upstream one; a later
            // dispose cancels the pending delivery.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onComplete() {
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void run() {
            // A null error means the source completed normally, so onComplete is sent instead.
            Throwable ex = error;
            if (ex != null) {
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

}
