package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a disposable resource and allows replacing it with another one
 * without affecting the {@link ReplaceableDisposable}'s lifetime.
 */
public final class ReplaceableDisposable extends AtomicReference<DisposableResource> implements DisposableResource {

    private static final long serialVersionUID = -754898800686245608L;

    /**
     * Constructs an empty ReplaceableDisposable.
     */
    public ReplaceableDisposable() {
    }

    /**
     * Constructs a ReplaceableDisposable with the initial given Disposable instance.
     * @param initialDisposable the Disposable to start with, null allowed
     */
    public ReplaceableDisposable(DisposableResource initialDisposable) {
        // lazySet is enough here because the container is not yet shared while the constructor
        // runs.
        lazySet(initialDisposable);
    }

    /**
     * Atomically set the next Disposable if the current one is null.
     * <p>If the current one is non-null, the next Disposable is disposed.</p>
     * @param next the next Disposable to set, null allowed
     * @return true if the operation succeed, false if the current Disposable is non-null
     */
    public boolean trySet(DisposableResource next) {
        return DisposableHelper.set(this, next);
    }

    /**
     * Atomically replaces the current Disposable in this container with the
     * next Disposable instance.
     * <p>If the next Disposable is null, the operation removes (but does not dispose)
     * the current Disposable.</p>
     * @param next the Disposable to set (null allowed)
     * @return false if this container has been disposed and the {@code next} disposable is also disposed.
     * Otherwise <i>true</i> even if the contents are disposed.
     */
    public boolean replace(DisposableResource next) {
        // Unlike trySet, the previous value is dropped without being disposed. ObservableTimeout
        // uses this to swap the upstream subscription for its scheduled task. If already disposed,
        // next is disposed.
        return DisposableHelper.replace(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // DisposableHelper marks disposal with its own sentinel, so this becomes true after
        // dispose() even if the held resource was null.
        return DisposableHelper.isDisposed(get());
    }
}
