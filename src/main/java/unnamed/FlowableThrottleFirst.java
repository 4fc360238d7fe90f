/*
 * Lets the first upstream item through, then drops all items until a timer on the scheduler worker
 * fires after the timeout and reopens the gate. subscribeActual wraps the downstream in a
 * SerializingSubscriber and creates one worker per subscription. ThrottleFirstSubscriber requests
 * everything from upstream and tracks downstream demand in its own AtomicLong value. onNext and
 * the timer's run() share only the volatile gate. With a 100 ms timeout, items at 0, 30 and 80 ms
 * yield only the first, and an item at 120 ms is emitted again.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class FlowableThrottleFirst<T> extends FlowableWithUpstream<T, T>{

    final long timeout;
    final TimeUnit unit;
    final TaskScheduler scheduler;


    public FlowableThrottleFirst(BaseFlowable<T> source, long timeout, TimeUnit unit, TaskScheduler scheduler)
    {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> s)
    {
        source.subscribe(new ThrottleFirstSubscriber<T>(new SerializingSubscriber<T>(s), timeout, unit, scheduler.createWorker()));
    }

    /**
     * The inherited AtomicLong value counts items requested downstream but not yet delivered.
     */
    static final class ThrottleFirstSubscriber<T>
            extends AtomicLong
            implements FlowSubscriber<T>, StreamSubscription, Runnable
    {

        private static final long serialVersionUID = -9102637559663639004L;

        final StreamSubscriber<? super T> downstream;

        final long timeout;

        final TimeUnit unit;

        final TaskScheduler.TaskWorker worker;

        /**
         * Holds the pending reopen timer so it can be disposed before a new one is set.
         */
        final DisposableSlot timer = new DisposableSlot();

        StreamSubscription upstream;

        /**
         * Set on the first terminal event; later onNext calls are ignored and later errors go to
         * ErrorHooks.
         */
        boolean done;

        // Closed after an item is emitted and reopened by the scheduled run().
        volatile boolean gate;

        ThrottleFirstSubscriber(StreamSubscriber<? super T> downstream, long timeout, TimeUnit unit, TaskScheduler.TaskWorker worker)
        {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(StreamSubscription upstream)
        {
            if (SubscriptionHelper.validate(this.upstream, upstream))
            {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
                // Upstream is asked for everything because dropped items need no demand;
                // downstream demand is checked for each emitted item instead.
                upstream.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // Items arriving while the gate is closed are dropped without touching the request
            // count.
            if (!gate) {
                gate = true;

                // With zero outstanding requests the item cannot be delivered, so upstream is
                // cancelled and the stream fails with MissingBackpressureException.
                if (get() != 0) {
                    downstream.onNext(t);
                    RequestAccounting.produced(this, 1);

                    DisposableHandle d = timer.get();
                    if (d != null) {
                        d.dispose();
                    }

                    // The timeout counts from this emission, not from the last dropped item.
                    d = worker.schedule(this, timeout, unit);
                    timer.replace(d);
                } else {
                    done = true;
                    cancel();
                    downstream.onError(new MissingBackpressureException("Could not deliver value due to lack of requests"));
                }
            }
        }

        @Override
        public void run()
        {
            gate = false;
        }

        @Override
        public void onError(Throwable t)
        {
            if (done) {
                ErrorHooks.onError(t);
            } else {
                done = true;
                downstream.onError(t);
                // Disposing the worker also stops a pending reopen timer.
                worker.dispose();
            }
        }

        @Override
        public void onComplete()
        {
            if (done)
            {
                return;
            }
            done = true;
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void request(long n)
        {
            // Non-positive amounts are rejected by validate and not added.
            if (SubscriptionHelper.validate(n))
            {
                RequestAccounting.add(this, n);
            }
        }

        @Override
        public void cancel()
        {
            upstream.cancel();
            worker.dispose();
        }

    }

}
