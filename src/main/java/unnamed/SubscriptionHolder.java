/*
 * Holds one upstream disposable for an observer, accepting it only once and letting the holder
 * itself be disposed.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SubscriptionHolder<T> implements ItemObserver<T>, DisposableResource {

    final AtomicReference<DisposableResource> subscription = new AtomicReference<>();

    protected void onStart() {
    }

    @Override
    public final void onSubscribe(DisposableResource d) {
        // onStart runs only when this call stored the first disposable, not on a repeated
        // subscription.
        if (OnceSubscription.setOnce(subscription, d, getClass())) {
            onStart();
        }
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(subscription);
    }
}
