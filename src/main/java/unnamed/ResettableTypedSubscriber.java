/*
 * Typed counterpart of the completion observer base: it keeps the upstream disposable in an atomic
 * reference shared by dispose and the disposed check.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResettableTypedSubscriber<T> implements ValueObserver<T>, DisposableResource {
    final AtomicReference<DisposableResource> subscription = new AtomicReference<>();

    // onStart runs only when the subscription is set for the first time
    @Override // unnamed.ValueObserver
    public final void onSubscribe(DisposableResource disposable) {
        if (SubscriptionGuard.setOnce(this.subscription, disposable, getClass())) {
            onStart();
        }
    }

    @Override // unnamed.DisposableResource
    public final boolean isDisposed() {
        // Compares by identity against the DISPOSED marker that dispose leaves in the reference.
        return this.subscription.get() == DisposableHelper.DISPOSED;
    }

    @Override // unnamed.DisposableResource
    public final void dispose() {
        // Disposes the stored resource and leaves the DISPOSED marker in its place.
        DisposableHelper.dispose(this.subscription);
    }

    /**
     * Subclass hook that does nothing by default.
     */
    protected void onStart() {
    }
}
