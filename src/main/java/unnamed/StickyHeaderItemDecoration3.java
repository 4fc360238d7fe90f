/*
 * Turns a source that may yield one value, complete empty or fail into a single boolean result,
 * with errors passed through unchanged. `subscribeActual` wraps each downstream observer in a
 * `ValueObserver`. That wrapper also serves as the downstream's disposable, forwarding `dispose`
 * and `isDisposed` to the upstream handle it receives in `onSubscribe`.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class StickyHeaderItemDecoration3<T> extends LayeredConnectionSocketFactory<T, java.lang.Boolean> {

    public StickyHeaderItemDecoration3(ResultSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(ResultObserver<? super java.lang.Boolean> observer) {
        source.subscribe(new ValueObserver<T>(observer));
    }

    // Reports false when the source yields a value and true when it completes without one.
    static final class ValueObserver<T> implements ResultObserver<T>, DisposableResource {
        final ResultObserver<? super java.lang.Boolean> downstream;

        DisposableResource upstream;

        ValueObserver(ResultObserver<? super java.lang.Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // `upstream` stays null until `onSubscribe` has run, so `dispose` and `isDisposed`
            // need that call to come first.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // `validate` refuses a second handle once one is already set, so only the first
            // subscription is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // The downstream gets this wrapper rather than the raw upstream handle, so its
                // disposal goes through `dispose` above.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(false);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            downstream.onSuccess(true);
        }
    }
}
