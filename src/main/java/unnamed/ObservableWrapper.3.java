/*
 * Subscribes to the wrapped source, handing it a ForwardingObserver around each incoming observer
 * instead of the observer itself.
 */
package unnamed;

public final class ObservableWrapper<T> extends UpstreamObservable<T, T> {

    public ObservableWrapper(StreamSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(new ForwardingObserver(observer));
    }
}
