/*
 * A reactive operator that checks every item of a source against a predicate and sends one Boolean
 * downstream. subscribeActual wraps each downstream subscriber in a FilterSubscriber, which
 * requests all items at once, tests each one as it arrives and delivers its result through
 * ScalarResultSubscription.complete. A done flag makes the first outcome win: a failed test, a
 * predicate error, an upstream error or upstream completion.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Emits false as soon as an item fails the predicate, or true once the source completes.
 */
public final class FilterOperator<T> extends UpstreamFlowable<T, java.lang.Boolean> {
    final ItemPredicate<? super T> predicate;

    public FilterOperator(SourceFlowable<T> source, ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(DownstreamSubscriber<? super java.lang.Boolean> subscriber) {
        // Each subscription gets its own FilterSubscriber, so subscribers never share a done flag.
        this.source.subscribe(new FilterSubscriber(subscriber, this.predicate));
    }

    static final class FilterSubscriber<T> extends ScalarResultSubscription<java.lang.Boolean> implements ItemSubscriber<T> {
        private static final long serialVersionUID = -3521127104134758517L;
        boolean done;
        final ItemPredicate<? super T> predicate;
        UpstreamSubscription subscription;

        FilterSubscriber(DownstreamSubscriber<? super java.lang.Boolean> downstream, ItemPredicate<? super T> predicate) {
            super(downstream);
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(UpstreamSubscription subscription) {
            // validate returns false when a subscription is already set, so only the first one is
            // stored and passed on.
            if (SubscriptionHelper.validate(this.subscription, subscription)) {
                this.subscription = subscription;
                // Downstream receives this object, so its cancel also cancels upstream through
                // cancel below.
                this.downstream.onSubscribe(this);
                // All items are requested at once because only a single Boolean goes downstream.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                boolean passed;
                try {
                    passed = this.predicate.test(t);
                } catch (Throwable e) {
                    // If throwIfFatal returns, upstream is cancelled so no more items arrive, and
                    // the error goes downstream through onError.
                    ErrorUtils.throwIfFatal(e);
                    this.subscription.cancel();
                    onError(e);
                    return;
                }
                // With predicate x > 0 and items 3, -1, 5: the item -1 sets done, cancels upstream
                // and completes with false, and 5 is ignored if it still arrives.
                if (!passed) {
                    this.done = true;
                    this.subscription.cancel();
                    complete(java.lang.Boolean.valueOf(false));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // After a result or an earlier error, downstream has already been told how the stream
            // ended, so this error goes to ErrorPlugins.
            if (this.done) {
                ErrorPlugins.onError(e);
                return;
            }
            this.done = true;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Reached only when no item failed the test, so an empty source completes with true.
            if (!this.done) {
                this.done = true;
                complete(java.lang.Boolean.valueOf(true));
            }
        }

        @Override
        public void cancel() {
            // super.cancel deals with the pending result, and the upstream subscription is
            // cancelled too so items stop arriving.
            super.cancel();
            this.subscription.cancel();
        }
    }
}
