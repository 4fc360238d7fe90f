/*
 * Wraps a single-value source so a cleanup action runs after the downstream observer gets success
 * or error, or after the subscription is disposed. subscribeActual subscribes the source with an
 * inner observer that forwards each signal and gives itself to the downstream as the disposable.
 * An atomic flag shared by the terminal callbacks and dispose lets the action run at most once.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableDoFinally<T> extends RxSingle<T> {

    final RxSingleSource<T> source;
    final RxAction onFinally;

    public ObservableDoFinally(RxSingleSource<T> source, RxAction onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(RxSingleObserver<? super T> observer) {
        // A new inner observer per subscription, so each subscriber has its own once-only flag.
        source.subscribe(new DoFinallyObserver<>(observer, onFinally));
    }

    static final class DoFinallyObserver<T> implements RxSingleObserver<T>, RxDisposable {
        final RxSingleObserver<? super T> downstream;
        final RxAction onFinally;

        RxDisposable upstream;

        final AtomicBoolean finallyDone = new AtomicBoolean();

        DoFinallyObserver(RxSingleObserver<? super T> downstream, RxAction onFinally) {
            this.downstream = downstream;
            this.onFinally = onFinally;
        }

        @Override
        public void onSubscribe(RxDisposable d) {
            // DisposableHelper.validate rejects a null or second upstream, disposing the extra one
            // rather than replacing the first.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Passing this, not d, routes a downstream dispose through dispose() so the
                // finally action also runs on cancellation.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // The downstream is signalled before cleanup, so the action runs after the consumer
            // has seen the value.
            downstream.onSuccess(t);

            runFinally();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);

            runFinally();
        }

        @Override
        public void dispose() {
            // Disposing also runs onFinally. upstream is set only in onSubscribe, so this call
            // expects it to have arrived.
            upstream.dispose();

            runFinally();
        }


        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        // Failures of the finally action are passed to the global error handler
        private void runFinally() {
            // The first of onSuccess, onError or dispose to arrive wins; for example, dispose
            // after onSuccess finds the flag already true and returns.
            if (!finallyDone.compareAndSet(false, true)) {
                return;
            }
            try {
                onFinally.run();
            } catch (Throwable ex) {
                RxExceptions.throwIfFatal(ex);
                RxPlugins.onError(ex);
            }
        }
    }
}
