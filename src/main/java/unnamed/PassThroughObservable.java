/*
 * Relays a value source to each subscriber unchanged. Every subscription creates its own relay
 * observer. The relay passes the success value or error straight downstream and gives the
 * downstream itself as the handle.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class PassThroughObservable<T> extends BaseObservable<T> {
    final ValueSource<? extends T> source;

    public PassThroughObservable(ValueSource<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(ValueObserver<? super T> downstream) {
        // A fresh relay per subscription keeps each subscriber's upstream handle separate.
        source.subscribe(new PassThroughObserver<>(downstream));
    }

    static final class PassThroughObserver<T> implements ValueObserver<T>, TaskHandle {

        final ValueObserver<? super T> downstream;

        TaskHandle upstream;

        PassThroughObserver(ValueObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // Disposal and its status go to the upstream handle. Both fail if called before
            // onSubscribe has set it.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(TaskHandle upstream) {
            // A second upstream is refused, so the downstream gets this handle only once.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T v) {
            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }
    }
}
