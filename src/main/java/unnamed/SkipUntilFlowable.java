/*
 * Subscribes downstream first, then the other publisher, then the source. Source items are dropped
 * until the other publisher emits or completes and sets gate. Each dropped item is replaced by
 * request(1), so downstream demand is spent only on items that pass. An error from either side
 * ends the stream and cancels the opposite subscription. SerialEmitter, with this object as its
 * counter and the shared ErrorCollector, keeps the downstream signals serialized.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Drops items from the source until the other publisher emits an item or completes.
 */
public final class SkipUntilFlowable<T, U> extends UpstreamFlowable<T, T> {
    final StreamPublisher<U> other;

    public SkipUntilFlowable(SourceFlowable<T> source, StreamPublisher<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> s) {
        MainSubscriber<T> parent = new MainSubscriber<>(s);
        // Downstream gets its subscription before any upstream exists, and requests made now are
        // held in requested.
        s.onSubscribe(parent);
        // The other publisher is subscribed before the source, so a synchronous signal opens gate
        // before the first source item.
        other.subscribe(parent.otherSubscriber);
        source.subscribe(parent);
    }

    static final class MainSubscriber<T> extends AtomicInteger implements ConditionalStreamSubscriber<T>, StreamSubscription {
        private static final long serialVersionUID = -6270983465606289181L;

        final StreamSubscriber<? super T> downstream;

        /**
         * Filled once by deferredSetOnce, which then forwards any demand gathered in requested.
         */
        final AtomicReference<StreamSubscription> upstream;

        final AtomicLong requested;

        final OtherSubscriber otherSubscriber;

        final ErrorCollector errors;

        // Opened once the other publisher signals; until then items are skipped.
        volatile boolean gate;

        MainSubscriber(StreamSubscriber<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
            this.requested = new AtomicLong();
            this.otherSubscriber = new OtherSubscriber();
            this.errors = new ErrorCollector();
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        }

        @Override
        public void onNext(T t) {
            // Example: downstream requests 3 and the first 2 items are skipped; two extra requests
            // let 3 items still reach downstream.
            if (!tryOnNext(t)) {
                upstream.get().request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            // Returning false for skipped items tells a conditional source the item consumed no
            // demand.
            if (gate) {
                SerialEmitter.onNext(downstream, t, this, errors);
                return true;
            }
            return false;
        }

        @Override
        public void onError(Throwable t) {
            // Once the source terminates, the gate is no longer needed.
            SubscriptionHelper.cancel(otherSubscriber);
            SerialEmitter.onError(downstream, t, this, errors);
        }

        @Override
        public void onComplete() {
            SubscriptionHelper.cancel(otherSubscriber);
            SerialEmitter.onComplete(downstream, this, errors);
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
            SubscriptionHelper.cancel(otherSubscriber);
        }

        final class OtherSubscriber extends AtomicReference<StreamSubscription> implements FlowSubscriber<Object> {

            private static final long serialVersionUID = -5592042965931999169L;

            @Override
            public void onSubscribe(StreamSubscription s) {
                // Demand is unbounded because only the first signal matters.
                SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object t) {
                // gate is set before cancelling so the first item opens it; later items are not
                // wanted.
                gate = true;
                get().cancel();
            }

            @Override
            public void onError(Throwable t) {
                // Cancels the source so no item races the error into downstream.
                SubscriptionHelper.cancel(upstream);
                SerialEmitter.onError(downstream, t, MainSubscriber.this, errors);
            }

            @Override
            public void onComplete() {
                // Completing with no item also lets source items through.
                gate = true;
            }
        }
    }
}
