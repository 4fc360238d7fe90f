/*
 * An operator that forwards no items while the source runs and keeps only the latest non-null
 * item. On completion it emits that item and then completes, or only completes if nothing was
 * held. An error drops the held item and is passed straight on. The inner observer also acts as
 * the downstream Disposable, so disposing it clears the held item and disposes upstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableGuard<T> extends AbstractObservable<T, T> {
    public ObservableGuard(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new GuardObserver<T>(observer));
    }

    static final class GuardObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        Disposable upstream;
        T value;

        GuardObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate rejects a second onSubscribe when upstream is already set,
            // so downstream gets onSubscribe only once.
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Each item overwrites the previous one. For items A, B, C followed by completion,
            // only C reaches downstream.
            this.value = value;
        }

        @Override
        public void onError(Throwable t) {
            this.value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            emitLast();
        }

        void emitLast() {
            T value = this.value;
            // Clearing the field before emitting means a repeated call cannot deliver the same
            // item twice.
            if (value != null) {
                this.value = null;
                downstream.onNext(value);
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Once disposed, any held item is dropped and will not be emitted.
            value = null;
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
