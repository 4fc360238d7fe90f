/*
 * Emits the single value 0 after a delay on a scheduler, then completes. The subscription reaches
 * downstream before the task is scheduled, and the task's handle is stored afterwards.
 * Cancellation and the timer meet in the atomic reference that holds that handle.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class TimerFlowable extends AbstractFlowable<Long> {
    final long delay;
    final java.util.concurrent.TimeUnit unit;
    final TaskScheduler scheduler;

    public TimerFlowable(long delay, java.util.concurrent.TimeUnit unit, TaskScheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super Long> s) {
        TimerSubscription parent = new TimerSubscription(s);
        s.onSubscribe(parent);
        // Scheduling after onSubscribe lets downstream request before the timer can fire. If
        // cancel already ran, trySet disposes the new task instead of storing it.
        parent.setResource(scheduler.scheduleDirect(parent, delay, unit));
    }

    static final class TimerSubscription extends AtomicReference<DisposableHandle> implements StreamSubscription, Runnable {

        private static final long serialVersionUID = -2809475196591179431L;

        final StreamSubscriber<? super Long> downstream;

        /**
         * Any valid request is enough, because only one value is ever sent.
         */
        volatile boolean requested;

        TimerSubscription(StreamSubscriber<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void request(long n) {
            // validate rejects n of zero or less, so such calls leave requested false.
            if (SubscriptionHelper.validate(n)) {
                requested = true;
            }
        }

        @Override
        public void cancel() {
            DisposableHelper.dispose(this);
        }

        // Emits a single 0 when the delay elapses, or fails if nothing was requested.
        @Override
        public void run() {
            // A cancelled subscription holds DISPOSED here, so nothing is emitted.
            if (get() != DisposableHelper.DISPOSED) {
                if (requested) {
                    downstream.onNext(0L);
					// Swapping in the empty handle means a later cancel disposes a no-op, not the
					// finished task.
					lazySet(EmptyDisposable.INSTANCE);
                    downstream.onComplete();
                } else {
                    lazySet(EmptyDisposable.INSTANCE);
                    downstream.onError(new MissingBackpressureException("Can't deliver value due to lack of requests"));
                }
            }
        }

        public void setResource(DisposableHandle d) {
            DisposableHelper.trySet(this, d);
        }
    }
}
