/*
 * Turns a source into a stream that reports only completion. subscribeActual subscribes a
 * DownstreamSubscriber to the source. That subscriber requests every item, discards each one, and
 * passes only error or completion to the observer. The same subscriber is handed to the observer
 * as its disposable handle, and disposing it cancels the upstream subscription.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class DiskCacheConfigBuilder<T> extends HomeFeaturedOfferViewModel {

    final SpringSimulationKt<T> downstreamFactory;

    public DiskCacheConfigBuilder(SpringSimulationKt<T> source) {
        this.downstreamFactory = source;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        downstreamFactory.subscribe(new DownstreamSubscriber<>(observer));
    }

    static final class DownstreamSubscriber<T> implements LocalDNS1<T>, DisposableResource {

        final CompletionObserver downstream;

        UpstreamSubscription upstream;

        DownstreamSubscriber(CompletionObserver dowstream) {
            this.downstream = dowstream;
        }

        @Override
        public final void onSubscribe(UpstreamSubscription s) {
            // Only the first subscription is accepted, so upstream is assigned once. The observer
            // receives this handle before any demand is signalled, so it can dispose early.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);

                // Demand is unbounded because items are dropped anyway and never need to be held
                // back.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(T t) {
            // items are ignored, only termination is forwarded
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void dispose() {
            upstream.cancel();
            // isDisposed tests for the CANCELLED sentinel stored here.
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public final boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
