/*
 * Subscribes a SamplerObserver to the source, giving it a fresh worker from the scheduler. The
 * observer turns every onNext, onError and onComplete into a Runnable scheduled on that worker, so
 * delivery to downstream always happens from worker tasks. Terminal tasks dispose the worker after
 * delivering. Request and cancel are forwarded to upstream unchanged.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;

/**
 * Re-emits each upstream signal on a worker after the given delay; errors are delayed only when emitLast is set.
 */
public final class TimedSampler<T> extends FlowableWithUpstream<T, T> {
    final long period;
    final TimeUnit unit;
    final TaskScheduler scheduler;
    final boolean emitLast;

    public TimedSampler(FlowableSource<T> source, long period, TimeUnit unit, TaskScheduler scheduler, boolean emitLast) {
        super(source);
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> downstream) {
        // The serialized wrapper is used only when emitLast is false, which is the case where
        // error tasks are scheduled with zero delay alongside delayed value tasks.
        StreamSubscriber target;
        if (emitLast) {
            target = downstream;
        } else {
            target = new SerializedStreamSubscriber<>(downstream);
        }
        // One worker per subscription runs every task for this subscriber, and cancel or a
        // terminal task disposes it.
        TaskScheduler.Worker worker = scheduler.createWorker();
        source.subscribe(new SamplerObserver(target, period, unit, worker, emitLast));
    }

    static final class SamplerObserver<T> implements UpstreamSubscriber<T>, StreamSubscription {
        StreamSubscription upstream;
        final StreamSubscriber<? super T> downstream;
        final long period;
        final java.util.concurrent.TimeUnit unit;
        final TaskScheduler.Worker worker;
        final boolean emitLast;
        SamplerObserver(StreamSubscriber<? super T> downstream, long period, java.util.concurrent.TimeUnit unit, TaskScheduler.Worker worker, boolean emitLast) {
            this.downstream = downstream;
            this.period = period;
            this.unit = unit;
            this.worker = worker;
            this.emitLast = emitLast;
        }
        @Override
        public void onSubscribe(@NonNull StreamSubscription subscription) {
            // validate rejects a second subscription, so upstream is set once before downstream
            // receives this object as its subscription.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
            }
        }
        @Override
        public void onNext(@NonNull T value) {
            // Each value gets its own task delayed by period, with nothing dropped or merged: with
            // period 2 seconds, a value arriving at t=5 is scheduled for about t=7.
            this.worker.schedule(new NextTask(value), this.period, this.unit);
        }
        @Override
        public void onError(@NonNull Throwable error) {
            // With emitLast false the delay is 0, so, for example, with a period of 100 ms the
            // error is not held back the way values and completion are.
            this.worker.schedule(new ErrorTask(error), this.emitLast ? this.period : 0L, this.unit);
        }
        @Override
        public void onComplete() {
            this.worker.schedule(new CompleteTask(), this.period, this.unit);
        }
        @Override
        public void request(long n) {
            // Demand passes straight through, so delaying does not change how many items are
            // requested.
            this.upstream.request(n);
        }
        @Override
        public void cancel() {
            this.upstream.cancel();
            this.worker.dispose();
        }
        final class CompleteTask implements Runnable {
            CompleteTask() {
            }
            @Override // java.lang.Runnable
            public void run() {
                try {
                    SamplerObserver.this.downstream.onComplete();
                } finally {
                    // The finally block disposes the worker even if downstream onComplete throws.
                    SamplerObserver.this.worker.dispose();
                }
            }
        }
        final class ErrorTask implements Runnable {
            private final Throwable error;
            ErrorTask(Throwable error) {
                this.error = error;
            }
            @Override // java.lang.Runnable
            public void run() {
                try {
                    SamplerObserver.this.downstream.onError(this.error);
                } finally {
                    SamplerObserver.this.worker.dispose();
                }
            }
        }
        final class NextTask implements Runnable {
            private final T value;

            NextTask(T value) {
                this.value = value;
            }
            @Override // java.lang.Runnable
            public void run() {
                // Value tasks leave the worker running because more signals may follow.
                SamplerObserver.this.downstream.onNext(this.value);
            }
        }
    }
}
