/*
 * Replays every item, error and completion of one upstream source to any number of subscribers,
 * including ones that arrive after it has finished. The first subscription connects the shared
 * ReplayHub to the source once. The hub appends each signal to its chunked buffer and wakes every
 * registered ReplayInner. Each ReplayInner keeps its own read position in that buffer and passes
 * items to its child only as far as the child has requested.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class CachingFlowable<T> extends UpstreamFlow<T, T> {

    final ReplayHub<T> replay;
    /**
     * Guards connect so that only the first subscriber to win the compare-and-set subscribes the
     * hub to the source.
     */
    final AtomicBoolean connectionStarted;

    public CachingFlowable(FlowSource<T> source, int bufferSize) {
        super(source);
        this.replay = new ReplayHub<T>(source, bufferSize);
        this.connectionStarted = new AtomicBoolean();
    }

    @Override
    protected void subscribeActual(FlowSubscriber<? super T> child) {
        ReplayInner<T> inner = new ReplayInner<T>(child, replay);
        // onSubscribe runs before registration so the child can request or cancel at once; a
        // cancel here leaves requested at Long.MIN_VALUE, which the check below detects.
        child.onSubscribe(inner);
        // a subscriber that was added but cancelled meanwhile is removed again, otherwise it starts draining
        boolean doDrain;
        // When add fails the hub has already terminated, so doDrain stays true and the drain
        // replays the whole buffer, terminal signal included.
        if (replay.add(inner) && inner.requested.get() == Long.MIN_VALUE) {
            replay.remove(inner);
            doDrain = false;
        } else {
            doDrain = true;
        }

        // The plain get skips the compare-and-set once connected; because add came first, this
        // subscriber is registered before the first onNext wakes subscribers.
        if (!connectionStarted.get() && connectionStarted.compareAndSet(false, true)) {
            replay.connect();
        }

        if (doDrain) {
            inner.drain();
        }
    }

    /** @return whether the cache has been connected to its source. */
    boolean isConnected() {
        return replay.connected;
    }

    /** @return whether a subscriber is currently registered. */
    boolean hasSubscribers() {
        return replay.subscribers.get().length != 0;
    }

    /** @return The number of notifications accumulated in the buffer. */
    int size() {
        return replay.size();
    }

    static final class ReplayHub<T>
    extends ChunkedBuffer
    implements SourceSubscriber<T> {

        final FlowSource<T> source;

        final AtomicReference<FlowSubscription> upstream;

        /**
         * Copy-on-write array replaced by compare-and-set; EMPTY means no subscribers and
         * TERMINATED means the source has finished and no more may join.
         */
        final AtomicReference<ReplayInner<T>[]> subscribers;

        @SuppressWarnings("rawtypes")
        static final ReplayInner[] EMPTY = new ReplayInner[0];

        @SuppressWarnings("rawtypes")
        static final ReplayInner[] TERMINATED = new ReplayInner[0];

        volatile boolean connected;
        /**
         * Written only from the upstream signal methods; it lets a second terminal signal be
         * ignored, or routed to ErrorHooks if it is an error.
         */
        boolean done;

        @SuppressWarnings("unchecked")
        ReplayHub(FlowSource<T> source, int bufferSize) {
            super(bufferSize);
            this.source = source;
            this.upstream = new AtomicReference<FlowSubscription>();
            this.subscribers = new AtomicReference<ReplayInner<T>[]>(EMPTY);
        }

        @SuppressWarnings("unchecked")
        public boolean add(ReplayInner<T> inner) {
            // Retries with a fresh copy whenever another thread swapped the array between the read
            // and the compare-and-set.
            for (;;) {
                ReplayInner<T>[] a = subscribers.get();
                if (a == TERMINATED) {
                    return false;
                }
                int n = a.length;
                ReplayInner<T>[] b = new ReplayInner[n + 1];
                System.arraycopy(a, 0, b, 0, n);
                b[n] = inner;
                if (subscribers.compareAndSet(a, b)) {
                    return true;
                }
            }
        }

        @SuppressWarnings("unchecked")
        public void remove(ReplayInner<T> inner) {
            for (;;) {
                ReplayInner<T>[] a = subscribers.get();
                int n = a.length;
                if (n == 0) {
                    return;
                }

                int j = -1;
                for (int i = 0; i < n; i++) {
                    if (a[i].equals(inner)) {
                        j = i;
                        break;
                    }
                }
                if (j < 0) {
                    return;
                }
                ReplayInner<T>[] b;
                if (n == 1) {
                    b = EMPTY;
                } else {
                    b = new ReplayInner[n - 1];
                    System.arraycopy(a, 0, b, 0, j);
                    System.arraycopy(a, j + 1, b, j, n - j - 1);
                }
                if (subscribers.compareAndSet(a, b)) {
                    return;
                }
            }
        }

        @Override
        public void onSubscribe(FlowSubscription p) {
            // Stores the upstream once and requests Long.MAX_VALUE, so the source is never
            // throttled; backpressure is applied per subscriber while replaying from the buffer.
            SubscriptionHelper.setOnce(upstream, p, Long.MAX_VALUE);
        }

        public void connect() {
            source.subscribe(this);
            // Set only after subscribe returns, so a source that emits synchronously delivers
            // everything before isConnected reports true.
            connected = true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(T t) {
            if (!done) {
                Object o = NotificationLite.next(t);
                append(o);

                // Only subscribers present now are woken; one that registers later starts from the
                // buffer head in its own drain.
                for (ReplayInner<T> inner : subscribers.get()) {
                    inner.drain();
                }
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onError(Throwable e) {
            if (!done) {
                done = true;
                Object o = NotificationLite.error(e);
                append(o);
                SubscriptionHelper.cancel(upstream);

                // getAndSet to TERMINATED both collects the last subscribers to wake and makes
                // later add calls fail.
                for (ReplayInner<T> inner : subscribers.getAndSet(TERMINATED)) {
                    inner.drain();
                }
            } else {
                ErrorHooks.onError(e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                Object o = NotificationLite.complete();
                append(o);
                SubscriptionHelper.cancel(upstream);

                for (ReplayInner<T> inner : subscribers.getAndSet(TERMINATED)) {
                    inner.drain();
                }
            }
        }
    }
    static final class ReplayInner<T>
    extends AtomicInteger
    implements FlowSubscription {

        private static final long serialVersionUID = -2557562030197141021L;

        final FlowSubscriber<? super T> child;

        final ReplayHub<T> hub;

        /**
         * Number of items the child has asked for, or Long.MIN_VALUE once cancelled.
         */
        final AtomicLong requested;

        Object[] node;

        int bufferOffset;

        /**
         * consumedCount counts buffered notifications already passed over and is compared with
         * hub.size(); bufferOffset is the slot within node; index counts items emitted and is
         * compared with requested.
         */
        int consumedCount;

        long index;

        private static final long CANCELLED = Long.MIN_VALUE;

        ReplayInner(FlowSubscriber<? super T> child, ReplayHub<T> hub) {
            this.child = child;
            this.hub = hub;
            this.requested = new AtomicLong();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                RequestMath.addRequested(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (requested.getAndSet(CANCELLED) != CANCELLED) {
                hub.remove(this);
            }
        }

        // replays buffered notifications to the child as far as its requests allow
        public void drain() {
            // The AtomicInteger value is a work-in-progress counter: only the caller that raises
            // it from 0 runs the loop, and other callers just bump it so the running loop goes
            // round again.
            if (getAndIncrement() != 0) {
                return;
            }

            final FlowSubscriber<? super T> child = this.child;
            final AtomicLong requested  = this.requested;

            long index = this.index;
            int missed = 1;
            for (;;) {
                long requests = requested.get();

                if (requests == CANCELLED) {
                    return;
                }

                int sourceIndex = hub.size();

                if (sourceIndex != 0) {
                    Object[] node = this.node;

                    if (node == null) {
                        node = hub.head();
                        this.node = node;
                    }

                    // The last slot of each chunk links to the next chunk. For a chunk array of
                    // length 5, slots 0 to 3 hold notifications, and reaching k == 4 moves to slot
                    // 0 of the next chunk.
                    final int len = node.length - 1;

                    int j = consumedCount;
                    int k = bufferOffset;


                    while (j < sourceIndex && index != requests) {

                        if (requested.get() == CANCELLED) {
                            return;
                        }

                        if (k == len) {
                            node = (Object[])node[len];
                            k = 0;
                        }

                        // accept returns true after handing a completion or error to the child,
                        // which ends this subscriber's replay.
                        if (NotificationLite.accept(node[k], child)) {
                            return;
                        }

                        k++;
                        j++;
                        index++;
                    }

                    if (requested.get() == CANCELLED) {
                        return;
                    }

                    // Once demand is used up, a terminal notification next in the buffer is still
                    // delivered, since it needs no request. For example, after 2 are requested
                    // from items A and B followed by completion, index reaches 2 and node[k] is
                    // the completion.
                    if (requests == index) {
                        Object o = node[k];
                        if (NotificationLite.isComplete(o)) {
                            child.onComplete();
                            return;
                        } else
                        if (NotificationLite.isError(o)) {
                            child.onError(NotificationLite.getError(o));
                            return;
                        }
                    }
                    this.consumedCount = j;
                    this.bufferOffset = k;
                    this.node = node;
                }

                this.index = index;
                // Subtracts the work already handled; a nonzero result means drain was called
                // again meanwhile, so hub.size() and requested are read afresh.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }

}
