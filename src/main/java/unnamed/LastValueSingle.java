/*
 * Adapts a backpressured source into a single-result observer by subscribing a ValueObserver,
 * which serves as both the upstream Subscriber and the Disposable handed downstream. That observer
 * requests without limit and overwrites its stored item on each onNext. When the source completes,
 * it emits the stored item through onSuccess, or calls onComplete if none is stored; an error
 * drops the stored item.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Requests everything from the source, keeps only the latest item and emits it when the source completes.
 */
public final class LastValueSingle<T> extends SingleBase<T> {

    final SingleOnSubscribe<T> source;

    public LastValueSingle(SingleOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super T> observer) {
        source.subscribe(new ValueObserver<T>(observer));
    }

    static final class ValueObserver<T>
            implements Subscriber<T>, Disposable {
        final SingleObserver<? super T> downstream;

        Subscription upstream;

        T value;

        ValueObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription while one is already set, so upstream is
            // assigned at most once.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // The request is unbounded because every item has to arrive before the last one is
                // known, and only one item is held at a time.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T value) {
            this.value = value;
        }

        @Override
        public void onError(Throwable e) {
            upstream = SubscriptionHelper.CANCELLED;
            value = null;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            T v = value;
            // A null stored value means no item arrived, so the empty path is taken. Clearing
            // value first releases the reference before the downstream runs.
            if (v != null) {
                value = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }
    }
}
