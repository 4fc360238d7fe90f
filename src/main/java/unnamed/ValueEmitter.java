/*
 * Emits values, errors and subscription handles, registers a CancelCallback, and reports disposal.
 */
package unnamed;

public interface ValueEmitter<T> {

    boolean tryOnError(Throwable error);

    void onError(Throwable error);

    void onSubscribe(SubscriptionHandle handle);

    void subscribe(CancelCallback callback);

    void onNext(T value);

    boolean isDisposed();
}
