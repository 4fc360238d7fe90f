/*
 * Bridges a completion-only source to a backpressured subscriber. The subscriber first watches the
 * source, and once the source completes it subscribes to the fallback, whose items flow
 * downstream. Requests made before the fallback subscription exists are added to the requested
 * counter and replayed when it arrives; the AtomicReference holds that subscription. Errors from
 * either stage go straight downstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the fallback once the source completes.
 */
public final class SwitchIfEmptyPublisher<R>
        extends AbstractPublisher<R> {
    final CompletionSource source;

    final Publisher<? extends R> fallback;

    public SwitchIfEmptyPublisher(CompletionSource source, Publisher<? extends R> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> s) {
        source.subscribe(new SwitchIfEmptySubscriber<R>(s, fallback));
    }

    static final class SwitchIfEmptySubscriber<R>
            extends AtomicReference<Subscription>
            implements FlowSubscriber<R>, SubscriptionControl, Subscription {
        private static final long serialVersionUID = -8948264376121066672L;

        final Subscriber<? super R> downstream;

        Publisher<? extends R> fallback;

        final AtomicLong requested;

        Cancellable upstream;

        SwitchIfEmptySubscriber(Subscriber<? super R> actual, Publisher<? extends R> fallback) {
            this.downstream = actual;
            this.fallback = fallback;
            this.requested = new AtomicLong();
        }

        @Override
        public void onNext(R value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            Publisher<? extends R> f = fallback;
            // The fallback is cleared before subscribing, so when the fallback itself completes,
            // this takes the null branch and completes downstream.
            if (f == null) {
                downstream.onComplete();
            } else {
                fallback = null;
                f.subscribe(this);
            }
        }

        @Override
        public void request(long n) {
            // Adds n to the pending count while no fallback subscription is set, and otherwise
            // forwards it.
            SubscriptionHelper.deferredRequest(this, requested, n);
        }

        @Override
        public void cancel() {
            // Cancelling disposes the source handle and cancels the fallback subscription, which
            // are held in two separate fields.
            upstream.dispose();
            SubscriptionHelper.cancel(this);
        }

        @Override
        public void onSubscribe(Cancellable d) {
            // Accepts only the first source handle, and hands this object to downstream as its
            // subscription.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Stores the fallback subscription once and requests the amount accumulated so far.
            SubscriptionHelper.deferredSetOnce(this, requested, s);
        }


    }
}
