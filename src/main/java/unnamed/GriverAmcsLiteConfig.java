/*
 * Each single observer gets a CountSubscriber on the source, which requests everything, adds one
 * per item, and on completion hands the long total to the observer or forwards any error instead.
 * fuseToFlowable skips the single path and builds a FlowableCounter over the same source, passed
 * through AssemblyHooks.onAssembly.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscription;

/**
 * Counts the items of the source and emits the total once the source completes.
 */
public final class GriverAmcsLiteConfig<T> extends SingleBase<Long> implements FlowableConvertible<Long> {
    final FlowableBase<T> source;

    public GriverAmcsLiteConfig(FlowableBase<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleResultObserver<? super Long> observer) {
        // A new subscriber per call keeps each observer's count separate.
        this.source.subscribe(new CountSubscriber(observer));
    }

    @Override
    public FlowableBase<Long> fuseToFlowable() {
        return AssemblyHooks.onAssembly(new FlowableCounter(this.source));
    }

    static final class CountSubscriber implements ItemSubscriber<Object>, DisposableResource {
        Subscription subscription;
        long count;
        final SingleResultObserver<? super Long> downstream;

        CountSubscriber(SingleResultObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // validate keeps only the first subscription, so a repeated onSubscribe never replaces
            // the stored one.
            if (SubscriptionHelper.validate(this.subscription, subscription)) {
                this.subscription = subscription;
                this.downstream.onSubscribe(this);
                // The downstream receives this disposable before the unbounded request, so it can
                // cancel early.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object item) {
            // An empty source completes with a count of 0.
            this.count++;
        }

        @Override
        public void onError(Throwable error) {
            this.subscription = SubscriptionHelper.CANCELLED;
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            // Setting CANCELLED after a terminal event makes isDisposed report true.
            this.subscription = SubscriptionHelper.CANCELLED;
            this.downstream.onSuccess(this.count);
        }

        @Override
        public void dispose() {
            this.subscription.cancel();
            this.subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return this.subscription == SubscriptionHelper.CANCELLED;
        }
    }
}
