/*
 * Relays a completion-style source to each subscriber through a wrapper observer. subscribeActual
 * subscribes the wrapped target with a WrappedObserver that forwards onError and onComplete
 * unchanged. The wrapper passes itself downstream as the Disposable, so disposing downstream
 * disposes the upstream subscription.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class WrappedSource extends HomeFeaturedOfferViewModel {

    final PoiMapBaseFragment target;

    public WrappedSource(PoiMapBaseFragment target) {
        this.target = target;
    }

    @Override
    protected void subscribeActual(CompletionObserver t) {
        target.subscribe(new WrappedObserver(t));
    }

    static final class WrappedObserver implements CompletionObserver, Disposable {

        final CompletionObserver downstream;

        /**
         * Null until onSubscribe; dispose and isDisposed rely on it having been set.
         */
        Disposable upstream;

        WrappedObserver(CompletionObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // Swapped for the shared DISPOSED marker, so isDisposed reports true from then on.
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription by disposing the new one and reporting the
            // protocol error, so downstream receives onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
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
    }
}
