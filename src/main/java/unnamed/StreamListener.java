/*
 * Receives a stream's subscription handle, its values, and completion or error signals.
 */
package unnamed;

public interface StreamListener<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T value);

    void onSubscribe(SubscriptionHandle handle);
}
