/*
 * Transforms each source item with the mapper. Each subscription wraps the downstream observer in
 * a MapObserver that holds the mapper, then subscribes that wrapper to the source.
 */
package unnamed;

public final class ObservableMap<T, U> extends ObservableBase<U> {
    final ObservableInput<T> source;
    final MapperFunction<? super T, ? extends U> mapper;

    public ObservableMap(ObservableInput<T> source, MapperFunction<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super U> s) {
        source.subscribe(new MapOperator.MapObserver<T, U>(s, mapper));
    }
}
