/*
 * Turns each stream signal into a queued entry so a consumer reading the queue sees signals in
 * arrival order. Values, errors and completion are wrapped through NotificationLite. The object
 * itself is the atomic slot holding the upstream handle, and disposing it also marks the queue
 * with the CANCELLED sentinel.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueingObserver<T> extends AtomicReference<DisposableHandle> implements StreamObserver<T>, DisposableHandle {
    private static final long serialVersionUID = -4875965440900746268L;

    /**
     * Sentinel compared by identity, so it cannot be mistaken for any wrapped notification.
     */
    public static final Object CANCELLED = new Object();

    final Queue<Object> queue;

    public QueueingObserver(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public void onSubscribe(@NonNull DisposableHandle s) {
        // Only the first handle is stored; any later one is not kept.
        DisposableHelper.setOnce(this, s);
    }

    @Override
    public void onNext(@NonNull T value) {
        this.queue.offer(NotificationLite.next(value));
    }

    @Override
    public void onError(@NonNull Throwable error) {
        this.queue.offer(NotificationLite.error(error));
    }

    @Override
    public void onComplete() {
        this.queue.offer(NotificationLite.complete());
    }

    @Override
    public void dispose() {
        // Returns true only for the call that actually disposed, so CANCELLED is queued at most
        // once.
        if (DisposableHelper.dispose(this)) {
            this.queue.offer(CANCELLED);
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
