/*
 * Each subscription gets its own CountObserver, which increments a counter on every onNext, passes
 * an error through unchanged and calls onSuccess with the total when the source completes.
 * toObservable gives the same total as an Observable through ObservableCount.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Counts the total number of items emitted by the source ObservableSource
 * and emits this count as a Single.
 *
 * @param <T> the source value type
 */
public final class CountSingle<T> extends Single<Long> implements FuseToObservable<Long> {

    final ObservableSource<T> source;

    public CountSingle(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> observer) {
        source.subscribe(new CountObserver(observer));
    }

    @Override
    public Observable<Long> toObservable() {
        return RxJavaPlugins.onAssembly(new ObservableCount<T>(source));
    }

    static final class CountObserver implements Observer<Object>, Disposable {
        final SingleObserver<? super Long> downstream;

        Disposable upstream;

        /**
         * Not synchronized; it relies on signals arriving one at a time. An empty source completes
         * with 0.
         */
        long count;

        CountObserver(SingleObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second onSubscribe, so downstream receives onSubscribe only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // Upstream is replaced with DISPOSED before terminating, so isDisposed reports true
            // afterwards.
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(count);
        }
    }
}
