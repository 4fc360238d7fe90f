/*
 * Chains two maybe-style sources: when the first one succeeds, its value goes through the mapper,
 * the returned source is subscribed, and whatever that inner source signals is relayed downstream.
 * If the first source completes empty or fails, that signal goes straight downstream and the
 * mapper never runs. The observer is also the handle given downstream. Its own reference slot
 * holds the inner subscription and the upstream field holds the outer one, so disposing it reaches
 * both.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the success value of the source into another source and relays the signals of that source.
 *
 * @param <T> the source value type
 * @param <R> the result value type
 */
public final class FlatMapMaybeOperator<T, R> extends MaybeUpstreamOperator<T, R> {

    final CheckedFunction<? super T, ? extends MaybeProducer<? extends R>> mapper;

    public FlatMapMaybeOperator(MaybeProducer<T> source,
                                CheckedFunction<? super T, ? extends MaybeProducer<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(MaybeConsumer<? super R> downstream) {
        source.subscribe(new FlatMapMaybeObserver<>(downstream, mapper));
    }

    static final class FlatMapMaybeObserver<T, R>
            extends AtomicReference<DisposableResource>
            implements MaybeConsumer<T>, DisposableResource {

        private static final long serialVersionUID = 4375739915521278546L;

        final MaybeConsumer<? super R> downstream;

        final CheckedFunction<? super T, ? extends MaybeProducer<? extends R>> mapper;

        DisposableResource upstream;

        FlatMapMaybeObserver(MaybeConsumer<? super R> downstream, CheckedFunction<? super T, ? extends MaybeProducer<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // validate lets upstream be assigned only once, and this observer is handed downstream
            // only after upstream is stored.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            MaybeProducer<? extends R> ms;

            // An exception from the mapper or from the null check is reported downstream as an
            // error, and no inner source is subscribed.
            try {
                ms = NullChecks.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Exception e) {
                FatalErrors.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            // Checking the slot here means a dispose that arrived while the mapper ran keeps the
            // inner source from being subscribed.
            if (!isDisposed()) {
                ms.subscribe(new InnerObserver());
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        final class InnerObserver implements MaybeConsumer<R> {

            @Override
            public void onSubscribe(DisposableResource d) {
                // Storing the inner handle in the outer observer's own slot is what lets dispose
                // and isDisposed reach the inner source.
                DisposableHelper.setOnce(FlatMapMaybeObserver.this, d);
            }

            @Override
            public void onSuccess(R value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }
    }

}
