/*
 * Emits, when the source ends, the last values that are still inside a time window, optionally
 * capped at a count. Each source value is stored with its scheduler timestamp as a pair in a
 * single-producer queue. Old pairs are trimmed as values arrive, and on completion or error, drain
 * replays what remains downstream. The AtomicBoolean base marks that draining has begun, and
 * dispose checks it before clearing the queue.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TakeLastTimedOperator<T> extends UpstreamOperator<T, T> {
    final long count;
    final int bufferSize;
    final boolean delayError;
    final long time;
    final TaskScheduler scheduler;
    final java.util.concurrent.TimeUnit unit;

    public TakeLastTimedOperator(StreamSource<T> source , long count, long time, java.util.concurrent.TimeUnit unit, TaskScheduler scheduler, int bufferSize, boolean delayError) {
        super(source);
        this.count = count;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(final StreamObserver<? super T> subscriber) {
        source.subscribe(new TakeLastTimedSubscriber<T>(subscriber, count, time, unit, scheduler, bufferSize, delayError));
    }

    static final class TakeLastTimedSubscriber<T>
    extends AtomicBoolean
    implements StreamObserver<T>, DisposableHandle {

        private static final long serialVersionUID = -5677354903406201275L;

        final StreamObserver<? super T> actual;

        final SpscQueue<Object> queue;

        final boolean delayError;

        final long count;

        final long time;

        final TaskScheduler scheduler;

        final java.util.concurrent.TimeUnit unit;

        DisposableHandle upstream;

        Throwable error;

        volatile boolean cancelled;

        TakeLastTimedSubscriber(StreamObserver<? super T> actual, long count,
                                long time, java.util.concurrent.TimeUnit unit, TaskScheduler scheduler, int bufferSize, boolean delayError) {
            this.actual = actual;
            this.count = count;
            this.time = time;
            this.unit = unit;
            this.scheduler = scheduler;
            this.queue = new SpscQueue<Object>(bufferSize);
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            final SpscQueue<Object> queue = this.queue;

            long now = scheduler.now(unit);
            long time = this.time;
            long c = count;
            // Long.MAX_VALUE disables the count cap.
            boolean unbounded = c == Long.MAX_VALUE;
            queue.offer(Long.valueOf(now), t);

            while (!queue.isEmpty()) {
                long ts = (Long)queue.peek();

                // Trims from the head while the oldest pair is outside the window or the queue
                // holds more than count pairs; size counts both slots of each pair, hence the
                // shift. For example, with count 2, a third value makes size 6, and 6>>1 is 3 > 2,
                // so the oldest pair goes. With time 10 and now 100, any pair stamped 90 or
                // earlier is dropped.
                if (ts <= now - time || (!unbounded && (queue.size() >> 1) > c)) {
                    queue.poll();
                    queue.poll();
                } else {
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            drain();
        }

        @Override
        public void onComplete() {
            drain();
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                upstream.dispose();

                // Clears the queue only if drain has not started; otherwise the draining loop sees
                // cancelled and clears it itself.
                if (compareAndSet(false, true)) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        void drain() {
            // Draining runs at most once; a second terminal call, or a call after dispose, returns
            // here.
            if (!compareAndSet(false, true)) {
                return;
            }

            final StreamObserver<? super T> a = actual;
            final SpscQueue<Object> q = queue;
            final boolean delayError = this.delayError;

            for (;;) {
                if (cancelled) {
                    q.clear();
                    break;
                }

                // Without delayError, an error discards buffered values and is signalled at once.
                // With delayError, the values go out first and the error follows at the end.
                if (!delayError) {
                    Throwable err = error;
                    if (err != null) {
                        q.clear();
                        a.onError(err);
                        return;
                    }
                }

                Object ts = q.poll();

                if (ts == null) {
                    Throwable err = error;
                    if (err != null) {
                        a.onError(err);
                    } else {
                        a.onComplete();
                    }
                    break;
                } else {
                    Object o = q.poll();
                    // Each value is checked against the window again at emission time, so values
                    // that aged out since arriving are skipped.
                    if ((Long)ts >= scheduler.now(unit) - time) {
                        a.onNext((T)o);
                    }
                }
            }
        }
    }
}
