/*
 * Subscribes each observer to the upstream source through a fresh ForwardingItemObserver wrapped
 * around it.
 */
package unnamed;

public final class ObserverWrappingObservable<T> extends ObservableWithUpstream<T, T> {
    public ObserverWrappingObservable(ItemSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        this.source.subscribe(new ForwardingItemObserver<>(observer));
    }
}
