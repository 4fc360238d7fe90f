/*
 * Passes a flow's items to a subscriber while a completion-only source runs alongside it. An error
 * from either side cancels the main upstream and goes downstream, and completion goes downstream
 * only after both sides complete. The subscriber extends AtomicInteger and hands itself and its
 * ErrorHolder to HalfSerializedEmitter for every item and terminal signal.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TakeUntilOperator<T> extends UpstreamOperator<T, T> {

    final CompletableSignal other;

    public TakeUntilOperator(UpstreamFlowable<T> source, CompletableSignal other) {
        super(source);
        this.other = other;
    }

    @Override
    protected void subscribeActual(final StreamSubscriber<? super T> observer) {
        final TakeUntilSubscriber<T> parent = new TakeUntilSubscriber<T>(observer);
        // Downstream gets the parent before either source is subscribed, so early request and
        // cancel calls land in the requested counter and the upstream reference, and are applied
        // when the main subscription arrives.
        observer.onSubscribe(parent);

        source.subscribe(parent);

        // The other source is subscribed after the main one, through a separate observer that
        // forwards its signals into the parent.
        other.subscribe(parent.otherSubscriber);
    }

    static final class TakeUntilSubscriber<T>
            extends AtomicInteger
            implements FlowSubscriber<T>, StreamSubscription {

        private static final long serialVersionUID = -4592979584110982903L;

        final StreamSubscriber<? super T> downstream;

        final AtomicReference<StreamSubscription> upstream;

        final OtherSubscriber otherSubscriber;

        final ErrorHolder halfSerializer;

        /**
         * Holds demand requested before the main subscription exists; deferredRequest adds to it,
         * and deferredSetOnce later requests the total.
         */
        final AtomicLong requested;

        /**
         * Each completion path sets its own flag and then reads the other's, so the path that
         * finishes second emits completion.
         */
        volatile boolean mainComplete;

        volatile boolean otherComplete;

        TakeUntilSubscriber(StreamSubscriber<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<StreamSubscription>();
            this.otherSubscriber = new OtherSubscriber(this);
            this.halfSerializer = new ErrorHolder();
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            SubscriptionHelper.deferredSetOnce(upstream, this.requested, s);
        }

        @Override
        public void onNext(T t) {
            HalfSerializedEmitter.emitNext(downstream, t, this, halfSerializer);
        }

        @Override
        public void onError(Throwable e) {
            // Both sources are stopped before the error is emitted, so neither keeps running after
            // the error.
            SubscriptionHelper.cancel(upstream);
            DisposableHelper.dispose(otherSubscriber);
            HalfSerializedEmitter.emitError(downstream, e, this, halfSerializer);
        }

        @Override
        public void onComplete() {
            mainComplete = true;
            if (otherComplete) {
                HalfSerializedEmitter.emitComplete(downstream, this, halfSerializer);
            }
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(upstream, this.requested, n);
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
            DisposableHelper.dispose(otherSubscriber);
        }

        void onOtherError(Throwable e) {
            // The other source has already terminated, so only the main upstream needs cancelling.
            SubscriptionHelper.cancel(upstream);
            HalfSerializedEmitter.emitError(downstream, e, this, halfSerializer);
        }

        void onOtherComplete() {
            otherComplete = true;
            if (mainComplete) {
                HalfSerializedEmitter.emitComplete(downstream, this, halfSerializer);
            }
        }

        static final class OtherSubscriber extends AtomicReference<DisposableResource>
                implements CompletionObserver {

            private static final long serialVersionUID = -2935427570954647017L;
            final TakeUntilSubscriber<?> parent;

            OtherSubscriber(TakeUntilSubscriber<?> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(DisposableResource d) {
                // Keeps the other source's disposable so the parent's cancel and onError can
                // dispose it; a second subscription is refused.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                parent.onOtherError(e);
            }

            @Override
            public void onComplete() {
                parent.onOtherComplete();
            }
        }
    }
}
