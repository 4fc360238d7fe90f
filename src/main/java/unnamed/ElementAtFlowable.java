/*
 * Picks one item out of the source by its zero-based position, counting upstream items and
 * delivering the match through the deferred-value base, which holds it until the downstream can
 * receive it. The subscriber keeps a running count and a done flag that onNext, onError and
 * onComplete all share, so only the first terminal outcome reaches the downstream. When the source
 * ends too soon, a non-null default is delivered; otherwise errorIfEmpty picks between an error
 * and plain completion.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.NoSuchElementException;

/**
 * Emits the item at the given index; if the source ends earlier, emits the default value,
 * an error, or just completes.
 */
public final class ElementAtFlowable<T> extends
        UpstreamFlowable<T, T> {
    final long index;

    final T defaultValue;

    final boolean errorIfEmpty;

    public ElementAtFlowable(BaseFlowable<T> source,
                                            long index, T defaultValue, boolean errorIfEmpty) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorIfEmpty = errorIfEmpty;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> t) {
        source.subscribe(new
                                                       ElementAtSubscriber<T>(t, index, defaultValue, errorIfEmpty));
    }

    static final class ElementAtSubscriber<T> extends DeferredValueSubscription<T>
            implements ItemSubscriber<T> {

        private static final long serialVersionUID = 4066607327284737757L;

        final long index;

        final T defaultValue;

        final boolean errorIfEmpty;

        UpstreamSubscription upstream;

        long count;

        boolean done;

        ElementAtSubscriber(StreamSubscriber<? super T> actual, long index, T defaultValue,
                            boolean errorIfEmpty) {
            super(actual);
            this.index = index;
            this.defaultValue = defaultValue;
            this.errorIfEmpty = errorIfEmpty;
        }

        @Override
        public void onSubscribe(UpstreamSubscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                actual.onSubscribe(this);
                // Every earlier item has to arrive so it can be counted, so the upstream is asked
                // for unbounded demand.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            long c = count;
            // Count starts at zero, so with index 2 the first two items raise count to 2 and the
            // third one matches.
            if (c == index) {
                done = true;
                // Cancelling before delivery stops further upstream items, and done makes any that
                // still arrive return at once.
                upstream.cancel();
                complete(t);
                return;
            }
            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second terminal signal after the result is settled goes to the global hook
                // rather than to the downstream.
                ErrorHooks.onError(t);
                return;
            }
            done = true;
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;

                T v = defaultValue;
                // A null default means no fallback value exists, so errorIfEmpty decides between
                // NoSuchElementException and an empty completion.
                if (v == null) {
                    if (errorIfEmpty) {
                        actual.onError(new NoSuchElementException());
                    } else {
                        actual.onComplete();
                    }
                } else {
                    complete(v);
                }
            }
        }

        @Override
        public void cancel() {
            // A downstream cancel must also stop the upstream, since it was given unbounded
            // demand.
            super.cancel();
            upstream.cancel();
        }
    }
}
