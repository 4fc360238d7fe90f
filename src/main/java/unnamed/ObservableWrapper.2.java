/*
 * Adapts an upstream source to a downstream observer by subscribing a wrapper that forwards every
 * item, error and completion unchanged. On subscription the wrapper hands itself to the downstream
 * as its disposable handle, then asks the upstream for unbounded demand; disposing it cancels the
 * upstream subscription.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class ObservableWrapper<T> extends BaseObservable<T> {

    final UpstreamSource<? extends T> source;

    public ObservableWrapper(UpstreamSource<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(DownstreamObserver<? super T> observer) {
        source.subscribe(new WrapperObserver<>(observer));
    }

    static final class WrapperObserver<T> implements Observer<T>, Disposable {

        final DownstreamObserver<? super T> downstream;

        Subscription upstream;

        WrapperObserver(DownstreamObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Rejects a second subscription when one is already held, so only the first upstream
            // is kept.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // The downstream gets its handle before any items are requested, so it can dispose
                // before the first onNext arrives.
                downstream.onSubscribe(this);
                // Long.MAX_VALUE signals unbounded demand, so the upstream may emit freely with no
                // further requests.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void dispose() {
            upstream.cancel();
            // Storing the CANCELLED marker is what isDisposed checks.
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
