/*
 * Keeps the upstream getChildren in one atomic reference that onSubscribe, isDisposed and dispose
 * all read or change.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverBase<T> implements UnicodeExtensionKeys3<T>, getChildren {

    final AtomicReference<getChildren> upstream = new AtomicReference<getChildren>();

    @Override
    public final void onSubscribe(getChildren d) {
        // onStart runs only when setOnce returns true, so a second subscription that setOnce
        // rejects does not start the observer again.
        if (ObserverHelper.setOnce(upstream, d, getClass())) {
            onStart();
        }
    }

    protected void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }
}
