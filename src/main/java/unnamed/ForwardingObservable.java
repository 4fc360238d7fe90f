/*
 * Relays every signal from the source to the downstream observer without changing it. Each
 * subscription wraps the downstream observer in a forwarding observer. That observer hands itself
 * downstream as the disposable, so dispose and isDisposed calls go to the upstream it received in
 * onSubscribe.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ForwardingObservable<T> extends UpstreamObservable<T, T> {

    public ForwardingObservable(StreamSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new ForwardingObserver<T>(observer));
    }

    static final class ForwardingObserver<T> implements StreamObserver<T>, StreamDisposable {
        final StreamObserver<? super T> downstream;

        /**
         * Stays null until onSubscribe runs, so dispose and isDisposed may only be called after
         * that.
         */
        StreamDisposable upstream;

        ForwardingObserver(StreamObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(StreamDisposable d) {
            // Accepts d only when no upstream is set yet, so a second onSubscribe is refused and
            // the first link is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Passes this rather than d, so a downstream dispose goes through the forwarder.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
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
