/*
 * Adapts a Maybe-style source into a Single of Boolean: each subscriber gets its own
 * DelegateObserver subscribed to the source, which turns the first terminal signal into one
 * downstream call. fuseToMaybe offers the same result as a Maybe stream, passed through the
 * assembly hooks.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Emits {@code true} if the source completes without a value and {@code false} if it emits a value.
 *
 * @param <T> the source element type
 */
public final class MaybeEmptySingle<T> extends SingleBase<java.lang.Boolean>
        implements HasUpstreamSource<T>, FusesToMaybe<java.lang.Boolean> {

    final MaybeProducer<T> source;

    public MaybeEmptySingle(MaybeProducer<T> source) {
        this.source = source;
    }

    @Override
    public MaybeProducer<T> source() {
        return source;
    }

    @Override
    public MaybeStream<java.lang.Boolean> fuseToMaybe() {
        return AssemblyHooks.onAssembly(new MaybeEmptyStream(source));
    }

    @Override
    protected void subscribeActual(SingleConsumer<? super java.lang.Boolean> observer) {
        source.subscribe(new DelegateObserver<T>(observer));
    }

    /**
     * Acts both as the source's consumer and as the disposable handed downstream, so downstream
     * disposal reaches the source through upstream.
     */
    static final class DelegateObserver<T> implements MaybeConsumer<T>, DisposableResource {

        final SingleConsumer<? super java.lang.Boolean> downstream;

        DisposableResource upstream;

        DelegateObserver(SingleConsumer<? super java.lang.Boolean> downstream) {
            this.downstream = downstream;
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
        public void onSubscribe(DisposableResource d) {
            // Accepts only the first subscription; upstream must be set here before dispose or
            // isDisposed are called.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Each terminal path swaps upstream for DISPOSED before signalling, releasing the
            // source's disposable; a value maps to false, completion to true.
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(false);
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(true);
        }

    }
}
