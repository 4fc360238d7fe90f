/*
 * Stream that holds one fixed value, gives it to each subscriber through a new subscription, and
 * returns it directly when called.
 */
package unnamed;

public final class ValueSingle<T> extends ValueStream<T> implements ValueCallable<T> {
    private final T value;

    public ValueSingle(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeObserver(ValueObserver<? super T> observer) {
        observer.onSubscribe(new ValueSubscription<>(observer, this.value));
    }

    @Override
    public T call() {
        return this.value;
    }
}
