/*
 * A single that, on each subscription, gives the observer an empty disposable and then succeeds at
 * once with the stored value.
 */
package unnamed;

public final class SingleJust<T> extends SingleBase<T> {
    final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleDownstream<? super T> observer) {
        observer.onSubscribe(Disposables.empty());
        observer.onSuccess(value);
    }
}
