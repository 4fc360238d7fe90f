/*
 * Defines an observable that, on each subscription, wraps the observer in a DelegatingObserver and
 * subscribes that wrapper to the stored source.
 */
package unnamed;

public final class WindowSubscriber<T> extends BaseObservable<T> {
    final SubscriptionSource source;

    @Override // unnamed.BaseObservable
    protected void subscribeActual(ValueObserver<? super T> observer) {
        DelegatingObserver delegatingObserver = new DelegatingObserver<>(observer);
        this.source.subscribe(delegatingObserver);
    }

    public WindowSubscriber(SubscriptionSource source) {
        this.source = source;
    }
}
