/*
 * Counts how many items the source emits and delivers that count as a single Long when the source
 * completes. The subscriber requests everything from upstream, increments a counter for each item,
 * forwards errors directly, and passes the total to its base class on completion.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class SampleMultiValueOperator<T> extends UpstreamOperator<T, Long> {
    public SampleMultiValueOperator(FlowableSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super Long> subscriber) {
        // Each downstream subscriber gets its own SampleSubscriber, so counts are never shared
        // between subscriptions.
        this.source.subscribe(new SampleSubscriber(subscriber));
    }

    // Counts the upstream items and emits the total once the upstream completes.
    static final class SampleSubscriber extends DeferredValueSubscription<Long> implements SourceSubscriber<Object> {
        private static final long serialVersionUID = 4973004223787171406L;
        /**
         * Only onNext changes this; it is read once in onComplete.
         */
        long count;
        StreamSubscription upstream;

        SampleSubscriber(StreamSubscriber<? super Long> subscriber) {
            super(subscriber);
        }

        @Override
        public void onSubscribe(StreamSubscription subscription) {
            // validate accepts only the first subscription; a second one is rejected and upstream
            // is left as it was.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                // Downstream receives this object before the unbounded request, so it can cancel
                // before any items arrive.
                this.downstream.onSubscribe(this);
                // Requests Long.MAX_VALUE because every item must be seen to count it, regardless
                // of downstream demand.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object obj) {
            this.count++;
        }

        @Override
        public void onError(Throwable th) {
            // On error no count is emitted; items counted so far are dropped.
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            // An upstream that completes without items yields 0.
            this.complete(this.count);
        }

        @Override
        public void cancel() {
            super.cancel();
            // Cancelling also cancels upstream, which stops counting.
            this.upstream.cancel();
        }
    }
}
