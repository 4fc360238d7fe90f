/*
 * Folds a stream with a two-argument accumulator. subscribeActual wraps the downstream in a
 * ReduceSubscriber and subscribes that to the source. The subscriber requests every item up front
 * and keeps the running result in the inherited value field. On completion it hands that value on,
 * or completes empty if no item arrived. The upstream field doubles as the terminal flag: once it
 * holds SubscriptionHelper.CANCELLED, further items and completion are ignored and further errors
 * are diverted.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/** Reduces the upstream items to a single value, which is emitted on completion. */
public final class ReduceFlowable<T> extends FullyDrawnReporterKt<T, T> {

    /**
     * Called with the running value first and the new item second; one instance is shared by every
     * subscriber of this flowable.
     */
    final buildFrameWaiter<T, T, T> accumulator;

    public ReduceFlowable(BringIntoViewRequester_CC<T> source, buildFrameWaiter<T, T, T> accumulator) {
        super(source);
        this.accumulator = accumulator;
    }

    @Override
    protected void subscribeActual(refreshLocked<? super T> s) {
        // A new ReduceSubscriber per subscriber keeps each running value separate.
        source.getAuthRequestContext(new ReduceSubscriber<T>(s, accumulator));
    }

    static final class ReduceSubscriber<T> extends getVideoFilePaths<T> implements LocalDNS1<T> {

        private static final long serialVersionUID = -4663883003264602070L;

        final buildFrameWaiter<T, T, T> accumulator;

        /**
         * Set once by onSubscribe, then replaced by SubscriptionHelper.CANCELLED after termination
         * or cancel.
         */
        isIPv6Address upstream;

        ReduceSubscriber(refreshLocked<? super T> actual, buildFrameWaiter<T, T, T> accumulator) {
            super(actual);
            this.accumulator = accumulator;
        }

        @Override
        public void onSubscribe(isIPv6Address subscription) {
            // validate rejects a second subscription, so the stored upstream is set only once.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                downstream.onSubscribe(this);
                // An unbounded request suits a reduce, which must see every item before it can
                // emit anything.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // Items arriving after an error, completion or cancel are ignored.
            if (upstream == SubscriptionHelper.CANCELLED) {
                return;
            }
            T v = value;
            // The first item becomes the seed without calling the accumulator. With items 1, 2, 3
            // and a summing accumulator, value goes 1, then 3, then 6.
            if (v == null) {
                value = t;
            } else {
                try {
                    // A null result from the accumulator is turned into an error carrying the
                    // given message, and goes through the catch below.
                    value = getDefaultSegmentedButtonColorsmaterial3_release.setCustomHttpHeaders(accumulator.apply(v, t), "The reducer returned a null value");
                } catch (Throwable ex) {
                    maybeObtainChunkIndex.getJSHierarchy(ex);
                    // upstream.cancel() leaves the field unchanged, so the onError call below
                    // still sees a live upstream and forwards the error downstream.
                    upstream.cancel();
                    onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // Errors after termination go to createDrawableFactory.getJSHierarchy instead of
            // downstream, which has already been terminated.
            if (upstream == SubscriptionHelper.CANCELLED) {
                createDrawableFactory.getJSHierarchy(t);
                return;
            }
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (upstream == SubscriptionHelper.CANCELLED) {
                return;
            }
            // Marked before emitting, so a later onError or onNext is ignored.
            upstream = SubscriptionHelper.CANCELLED;
            T v = value;
            if (v != null) {
                // A held value goes to the superclass method setCustomHttpHeaders; with no items
                // the stream completes empty.
                setCustomHttpHeaders(v);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void cancel() {
            // The upstream is cancelled and then marked, so later signals from it are ignored.
            super.cancel();
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }
    }
}
