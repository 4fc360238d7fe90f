/*
 * Holds a non-null resource in an atomic reference; dispose swaps in null so onDispose runs at
 * most once even when calls race, and a null value then means disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    AtomicDisposable(T value) {
        super(NullChecks.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            T old = getAndSet(null);
            if (old != null) {
                onDispose(old);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    protected abstract void onDispose(T value);
}
