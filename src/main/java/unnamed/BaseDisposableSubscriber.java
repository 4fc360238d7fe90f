/*
 * Subscriber base that keeps its upstream subscription in an atomic reference, requests an
 * unbounded amount on start unless onStart is overridden, and cancels through that same reference.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseDisposableSubscriber<T> implements UpstreamSubscriber<T>, DisposableResource {

    final AtomicReference<UpstreamSubscription> subscription = new AtomicReference<UpstreamSubscription>();

    @Override
    public final void onSubscribe(UpstreamSubscription s) {
        // onStart runs only when setOnce returns true, so its request call sees the stored
        // subscription.
        if (SubscriptionSetter.setOnce(subscription, s, getClass())) {
            onStart();
        }
    }

    protected void onStart() {
        subscription.get().request(Long.MAX_VALUE);
    }

    protected final void request(long n) {
        subscription.get().request(n);
    }

    protected final void cancel() {
        dispose();
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void dispose() {
        // Swaps in CANCELLED, which is the value isDisposed checks for.
        SubscriptionHelper.cancel(subscription);
    }
}
