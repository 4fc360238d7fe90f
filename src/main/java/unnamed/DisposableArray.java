package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Each slot holds one resource. DisposableHelper.DISPOSED in a slot marks that slot disposed, and
 * slot 0 also serves as the flag for the whole array.
 */
public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

    private static final long serialVersionUID = 2746389416410565408L;

    public DisposableArray(int capacity) {
        super(capacity);
    }

    /**
     * Stores the resource at the index and disposes the previous one.
     * If this array is already disposed, the new resource is disposed instead.
     */
    public boolean setSlot(int index, Disposable d) {
        // Retries when another thread changes the slot between the read and the compareAndSet.
        for (;;) {
            Disposable current = get(index);
            if (current == DisposableHelper.DISPOSED) {
                d.dispose();
                return false;
            }
            if (compareAndSet(index, current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /**
     * Stores the resource at the index and returns the previous one without disposing it.
     * If this array is already disposed, the new resource is disposed and null is returned.
     */
    public Disposable replaceSlot(int index, Disposable d) {
        for (;;) {
            Disposable current = get(index);
            if (current == DisposableHelper.DISPOSED) {
                d.dispose();
                return null;
            }
            if (compareAndSet(index, current, d)) {
                return current;
            }
        }
    }

    @Override
    public void dispose() {
        // Slots are marked in index order, so slot 0 turns DISPOSED first and isDisposed reports
        // true while later slots are still being cleared.
        if (get(0) != DisposableHelper.DISPOSED) {
            for (int i = 0, n = length(); i < n; i++) {
                Disposable current = get(i);
                if (current != DisposableHelper.DISPOSED) {
                    // getAndSet hands each previous resource to exactly one caller, so concurrent
                    // dispose calls never dispose it twice.
                    current = getAndSet(i, DisposableHelper.DISPOSED);
                    if (current != DisposableHelper.DISPOSED && current != null) {
                        current.dispose();
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }
}
