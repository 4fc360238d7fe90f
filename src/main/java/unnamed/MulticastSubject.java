/*
 * Shares a single subscription to a completion-only source among many observers, and replays the
 * terminal event to observers that arrive late. The subject is itself the source's observer. The
 * connected flag makes the first successful add subscribe it to the source exactly once, and
 * onComplete or onError then fans out to all current observers. Subscribers live in a
 * copy-on-write array swapped with compare-and-set. The TERMINATED sentinel marks that the
 * terminal event has fired; after that add fails, and new observers receive the stored error or a
 * completion instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastSubject extends CompletionSource implements CompletionObserver {

    final AtomicReference<MulticastSubscription[]> subscribers;

    static final MulticastSubscription[] EMPTY = new MulticastSubscription[0];
    /**
     * TERMINATED is a separate empty array compared by identity, so it stays distinct from EMPTY
     * even though both have length 0.
     */
    static final MulticastSubscription[] TERMINATED = new MulticastSubscription[0];

    final CompletionProducer source;
    final AtomicBoolean connected;

    /**
     * error is written before the atomic getAndSet to TERMINATED, so a subscriber whose add sees
     * TERMINATED reads the stored error.
     */
    Throwable error;

    public MulticastSubject(CompletionProducer source) {
        this.source = source;
        this.subscribers = new AtomicReference<MulticastSubscription[]>(EMPTY);
        this.connected = new AtomicBoolean();
    }

    @Override
    public void onSubscribe(DisposeHandle d) {

    }

    @Override
    public void onError(Throwable t) {

        error = t;

        for (MulticastSubscription consumer : subscribers.getAndSet(TERMINATED)) {
            // A subscription whose flag is true has been disposed, so its observer gets no
            // terminal event.
            if (!consumer.get()) {
                consumer.downstream.onError(t);
            }
        }
    }

    @Override
    public void onComplete() {

        for (MulticastSubscription consumer : subscribers.getAndSet(TERMINATED)) {
            if (!consumer.get()) {
                consumer.downstream.onComplete();
            }
        }
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        MulticastSubscription consumer = new MulticastSubscription(observer);
        // onSubscribe runs before add, so the observer can dispose at once; the isDisposed check
        // after add then takes it back out.
        observer.onSubscribe(consumer);

        if (add(consumer)) {
            if (consumer.isDisposed()) {
                remove(consumer);
            }
            if (connected.compareAndSet(false, true)) {
                source.subscribe(this);
            }
        } else {
            // add fails only when the array is TERMINATED, meaning the source has already
            // finished; a null error means it completed normally.
            Throwable ex = this.error;
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    boolean add(MulticastSubscription consumer) {
        for (;;) {
            MulticastSubscription[] a = subscribers.get();
            if (a == TERMINATED) {
                return false;
            }

            int n = a.length;
            // Copy-on-write: with 2 subscribers, a new 3-slot array gets both plus the consumer.
            // If another thread swapped the array in the meantime, compareAndSet fails and the
            // loop retries on the fresh array.
            MulticastSubscription[] b = new MulticastSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = consumer;


            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    void remove(MulticastSubscription consumer) {
        for (;;) {
            MulticastSubscription[] a = subscribers.get();
            int n = a.length;
            // An empty array, including TERMINATED, has nothing to remove, so a terminated subject
            // stays terminated.
            if (n == 0) {
                return;
            }

            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == consumer) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            MulticastSubscription[] b;

            if (n == 1) {
                b = EMPTY;
            } else {
                b = new MulticastSubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                // Example: with n=4 and j=1, a[0] is copied to b[0] and a[2..3] to b[1..2],
                // closing the gap.
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    final class MulticastSubscription extends AtomicBoolean implements DisposeHandle {

        private static final long serialVersionUID = 8943152917179642732L;

        final CompletionObserver downstream;

        MulticastSubscription(CompletionObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        @Override
        public void dispose() {
            // Only the first dispose call flips the flag and removes the subscription; later calls
            // do nothing.
            if (compareAndSet(false, true)) {
                remove(this);
            }
        }

    }
}
