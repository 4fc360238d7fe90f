/*
 * Wraps an upstream source so that a downstream cancel is handed to a TaskScheduler instead of
 * running on the caller's thread. Each subscription gets its own subscriber, which is also the
 * AtomicBoolean cancelled flag and the handle passed downstream. Once the flag is set, onNext and
 * onComplete are dropped and onError goes to ErrorHooks, while requests still pass straight
 * through. onSubscribe must arrive before request or cancel, because it is what sets the upstream
 * handle that both of them use.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelOnSchedulerFlowable<T> extends FlowableWithUpstream<T, T> {
    final TaskScheduler scheduler;

    public CancelOnSchedulerFlowable(SubscribableSource<T> source, TaskScheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(DownstreamSubscriber<? super T> subscriber) {
        this.source.subscribe(new CancelOnSchedulerSubscriber(subscriber, this.scheduler));
    }

    // forwards events until cancelled; the upstream cancel runs on the scheduler
    static final class CancelOnSchedulerSubscriber<T> extends AtomicBoolean implements UpstreamSubscriber<T>, SubscriptionHandle {
        private static final long serialVersionUID = 1015244841293359600L;
        final DownstreamSubscriber<? super T> downstream;
        final TaskScheduler scheduler;
        SubscriptionHandle upstream;

        CancelOnSchedulerSubscriber(DownstreamSubscriber<? super T> downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(SubscriptionHandle d) {
            // Accepts d only if no upstream is set yet, and only then is this subscriber handed
            // downstream.
            if (SubscriptionHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(T t) {
            if (!this.get()) {
                this.downstream.onNext(t);
            }

        }

        @Override
        public void onError(Throwable t) {
            if (this.get()) {
                ErrorHooks.report(t);
            } else {
                this.downstream.onError(t);
            }

        }

        @Override
        public void onComplete() {
            if (!this.get()) {
                this.downstream.onComplete();
            }

        }

        @Override
        public void request(long n) {
            this.upstream.request(n);
        }

        @Override
        public void cancel() {
            // The compare-and-set lets only the first cancel schedule a task, so repeated or
            // concurrent cancels reach upstream once.
            if (this.compareAndSet(false, true)) {
                this.scheduler.schedule(new CancelTask());
            }

        }

        final class CancelTask implements Runnable {
            @Override
            public void run() {
                CancelOnSchedulerSubscriber.this.upstream.cancel();
            }
        }
    }
}
