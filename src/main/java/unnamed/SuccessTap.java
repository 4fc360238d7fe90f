/*
 * subscribeActual wraps each downstream observer in a SuccessTapObserver and subscribes that
 * wrapper to the source. The wrapper gives itself to the downstream as its disposable and forwards
 * dispose and isDisposed to the upstream resource. Values go downstream before the callback runs,
 * and callback failures never reach the downstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Passes the source's success value downstream, then hands it to a callback.
 *
 * @param <T> the success value type
 */
public final class SuccessTap<T> extends SingleBase<T> {

    final ValueSource<T> source;

    final ValueConsumer<? super T> onSuccess;

    public SuccessTap(ValueSource<T> source, ValueConsumer<? super T> onSuccess) {
        this.source = source;
        this.onSuccess = onSuccess;
    }

    @Override
    protected void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(new SuccessTapObserver<>(observer, onSuccess));
    }

    static final class SuccessTapObserver<T> implements ValueObserver<T>, DisposableResource {

        final ValueObserver<? super T> downstream;

        final ValueConsumer<? super T> onSuccess;

        DisposableResource upstream;

        SuccessTapObserver(ValueObserver<? super T> actual, ValueConsumer<? super T> onSuccess) {
            this.downstream = actual;
            this.onSuccess = onSuccess;
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // DisposableHelper.validate turns down a second onSubscribe once upstream is set,
            // disposing the new resource instead.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Passes this wrapper rather than d, so a downstream dispose goes through dispose
                // below.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The downstream gets the value first, so a failing callback cannot stop or change
            // delivery.
            downstream.onSuccess(value);

            try {
                onSuccess.accept(value);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; others go to ErrorHooks, since the downstream already
                // has its terminal signal.
                FatalErrors.throwIfFatal(ex);
                ErrorHooks.onError(ex);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors pass through unchanged, and the callback is not called for them.
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            // Needs onSubscribe to have run first; before that upstream is still null.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
