/*
 * Turns each stream signal into a queued notification object (subscription, value, error or
 * completion), so a consumer can drain them in order on its own thread. It also serves as the
 * subscription itself and forwards requests to the upstream it holds.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueSubscriber<T> extends AtomicReference<StreamSubscription> implements StreamSubscriber<T>, StreamSubscription {

    private static final long serialVersionUID = -4875965440900746268L;
    public static final Object CANCELLED_MARKER = new Object();

    final Queue<Object> queue;

    public QueueSubscriber(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public void onSubscribe(StreamSubscription s) {
        // Only the first upstream is stored, and only then is this object announced through the
        // queue.
        if (SubscriptionHelper.setOnce(this, s)) {
            queue.offer(NotificationLite.subscription(this));
        }
    }

    @Override
    public void onNext(T t) {
        queue.offer(NotificationLite.next(t));
    }

    @Override
    public void onError(Throwable t) {
        queue.offer(NotificationLite.error(t));
    }

    @Override
    public void onComplete() {
        queue.offer(NotificationLite.complete());
    }

    @Override
    public void request(long n) {
        get().request(n);
    }

    @Override
    public void cancel() {
        // The cancelled marker is queued only by the call that actually performs the cancel.
        if (SubscriptionHelper.cancel(this)) {
            queue.offer(CANCELLED_MARKER);
        }
    }

    public boolean isCancelled() {
        return get() == SubscriptionHelper.CANCELLED;
    }
}
