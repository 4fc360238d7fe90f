/*
 * Turns an upstream error into one final fallback value. Items pass through unchanged. When the
 * source fails, the value supplier maps the error to a value, which is emitted before completion.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class OnErrorReturnObserver<T> extends UpstreamOperator<T, T> {

    final MappingFunction<? super Throwable, ? extends T> valueSupplier;

    public OnErrorReturnObserver(SourceStream<T> source,
                                MappingFunction<? super Throwable, ? extends T> valueSupplier) {
        super(source);
        this.valueSupplier = valueSupplier;
    }

    @Override
    protected void subscribeDownstream(DownstreamSubscriber<? super T> s) {
        this.source.subscribe(new OnErrorReturnSubscriber<T>(s, valueSupplier));
    }

    static final class OnErrorReturnSubscriber<T> extends CompletingSubscriber<T, T> {

        private static final long serialVersionUID = -3740826063558713822L;

        final MappingFunction<? super Throwable, ? extends T> valueSupplier;

        OnErrorReturnSubscriber(DownstreamSubscriber<? super T> actual,
                                MappingFunction<? super Throwable, ? extends T> valueSupplier) {
            super(actual);
            this.valueSupplier = valueSupplier;
        }

        @Override
        public void onNext(T t) {
            // Counts each forwarded item in the inherited produced field before passing it on.
            produced++;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            T v;
            try {
                // A null fallback counts as a failure, so it also takes the catch path.
                v = NullChecks.requireNonNull(valueSupplier.apply(t), "The valueSupplier returned a null value");
            } catch (Throwable e2) {
                // Fatal errors are rethrown. Any other failure reaches downstream as one error
                // that combines the original error with the supplier's error.
                FatalErrors.throwIfFatal(e2);
                downstream.onError(new CompositeException(new Throwable[] { t, e2 }));
                return;
            }

            complete(v);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
