/*
 * Relays the main source's items to the downstream, with a second publisher acting only as a stop
 * trigger. The outer subscriber serves as the downstream's subscription and stores demand until
 * the main subscription arrives. Its AtomicInteger base and an ErrorCollector let
 * SerializedEmitter keep the two racing sides from emitting at the same time or terminating twice.
 * Whichever side terminates first cancels the other.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays the source's items until the other Publisher emits an item, completes or fails.
 *
 * @param <T> the value type
 */
public final class ConcatOperator<T, U> extends UpstreamFlowable<T, T> {

    final SignalSource<? extends U> other;

    public ConcatOperator(FlowSource<T> source, SignalSource<? extends U> other) {
        super(source);
        this.other = other;
    }

    @Override
    protected void subscribeActual(SignalSubscriber<? super T> downstream) {
        ConcatSubscriber<T> parent = new ConcatSubscriber<T>(downstream);
        // The downstream gets its subscription before either publisher is subscribed, so requests
        // or a cancel made now are held by the deferred helpers until the main source attaches.
        downstream.onSubscribe(parent);

        // The other publisher is subscribed first, so a synchronous signal from it can cancel the
        // main source before that source is ever subscribed.
        other.subscribe(parent.inner);

        source.subscribe(parent);
    }

    static final class ConcatSubscriber<T> extends AtomicInteger implements FlowSubscriber<T>, FlowSubscription {

        private static final long serialVersionUID = -4945480365982832967L;
        final SignalSubscriber<? super T> downstream;
        final ConcatSubscriber<T>.InnerSubscriber inner;
        final AtomicReference<FlowSubscription> upstream;
        final AtomicLong requested;

        /**
         * This ErrorCollector is passed to every SerializedEmitter call together with this
         * object's counter, so the main and inner paths share one serialization state.
         */
        final ErrorCollector queue;

        ConcatSubscriber(SignalSubscriber<? super T> downstream) {
            this.downstream = downstream;
            this.requested = new AtomicLong();
            this.upstream = new AtomicReference<FlowSubscription>();
            this.inner = new InnerSubscriber();
            this.queue = new ErrorCollector();
        }

        @Override
        public void onSubscribe(FlowSubscription s) {
            // Stores the main subscription once and forwards any demand that accumulated in
            // requested before it arrived.
            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        }

        @Override
        public void onNext(T t) {
            SerializedEmitter.onNext(downstream, t, this, queue);
        }

        @Override
        public void onError(Throwable t) {
            // The other publisher is cancelled before the terminal event goes downstream, so it
            // cannot start a second termination.
            SubscriptionHelper.cancel(inner);
            SerializedEmitter.onError(downstream, t, this, queue);
        }

        @Override
        public void onComplete() {
            SubscriptionHelper.cancel(inner);
            SerializedEmitter.onComplete(downstream, this, queue);
        }

        @Override
        public void request(long n) {
            // If the main subscription is not set yet, n is added to requested and replayed when
            // it arrives.
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
            SubscriptionHelper.cancel(inner);
        }

        final class InnerSubscriber extends
                AtomicReference<FlowSubscription> implements FlowSubscriber<Object> {

            private static final long serialVersionUID = -3592821756711087922L;

            @Override
            public void onSubscribe(FlowSubscription s) {
                // Requests without limit because the other publisher's items are never relayed,
                // only used as a trigger.
                SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object t) {
                // The first item is enough: the inner subscription is cancelled and the event is
                // handled as a completion.
                SubscriptionHelper.cancel(this);
                onComplete();
            }

            @Override
            public void onError(Throwable t) {
                // Cancels the main source, then emits through the outer subscriber's counter and
                // queue so the error cannot interleave with an item still being delivered.
                SubscriptionHelper.cancel(upstream);
                SerializedEmitter.onError(downstream, t, ConcatSubscriber.this, queue);
            }

            @Override
            public void onComplete() {
                SubscriptionHelper.cancel(upstream);
                SerializedEmitter.onComplete(downstream, ConcatSubscriber.this, queue);
            }
        }
    }
}
