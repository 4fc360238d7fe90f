/*
 * Single-value operator that applies a mapper to the one value a source produces. Subscribing
 * wraps the downstream consumer in a MapObserver and subscribes that wrapper to the source.
 * onSubscribe and onError pass straight through, and onSuccess forwards either the mapped value or
 * the failure.
 */
package unnamed;

public final class MapOperator<T, R> extends SingleBase<R> {
    final MapperFunction<? super T, ? extends R> mapper;
    final SingleProducer<? extends T> source;

    public MapOperator(SingleProducer<? extends T> source2, MapperFunction<? super T, ? extends R> mapper2) {
        this.source = source2;
        this.mapper = mapper2;
    }

    @Override
    protected void subscribeActual(SingleConsumer<? super R> downstream) {
        this.source.subscribe(new MapObserver(downstream, this.mapper));
    }

    static final class MapObserver<T, R> implements SingleConsumer<T> {
        final MapperFunction<? super T, ? extends R> mapper;
        final SingleConsumer<? super R> downstream;

        MapObserver(SingleConsumer<? super R> actual, MapperFunction<? super T, ? extends R> mapper2) {
            this.downstream = actual;
            this.mapper = mapper2;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            R v;
            try {
                // A null mapper result becomes an exception here, so it goes to onError and the
                // downstream never receives null.
                v = NullChecks.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable e) {
                // Fatal errors are rethrown at this point instead of being delivered to the
                // downstream.
                FatalErrors.throwIfFatal(e);
                onError(e);
                // Returning here keeps the downstream from getting onSuccess after onError; it
                // sees exactly one terminal signal.
                return;
            }
            this.downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }
}
