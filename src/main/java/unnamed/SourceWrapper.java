/*
 * Adapts a single-value source into an ObservableStream. Each subscriber is wrapped in a
 * WrapperObserver, which is subscribed to the source. The observer forwards a success value
 * through complete and a failure through error.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SourceWrapper<T> extends ObservableStream<T> {

    final SingleValueSource<? extends T> source;

    public SourceWrapper(SingleValueSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> s) {

        source.subscribe(wrap(s));
    }

    public static <T> SingleValueObserver<T> wrap(StreamObserver<? super T> actual) {
        return new WrapperObserver<T>(actual);
    }

    static final class WrapperObserver<T> extends DeferredResult<T>
    implements SingleValueObserver<T> {

        private static final long serialVersionUID = 3786543492451018833L;

        DisposableResource upstream;

        WrapperObserver(StreamObserver<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // validate accepts d only while upstream is still unset, so the downstream gets
            // onSubscribe at most once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

        @Override
        public void dispose() {
            super.dispose();
            upstream.dispose();
        }
    }
}
