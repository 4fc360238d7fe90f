/*
 * Throttles a stream of values. The first value passes at once and starts a timed period. Later
 * values arriving in that period are held, keeping only the newest. When the timer fires, any held
 * value is sent and a new period starts. `subscribeActual` creates one worker per subscription and
 * passes `timeout` as the period and `delayError` as `emitLast`. Every signal and timer run goes
 * through `drain`, whose `AtomicInteger` count lets only one thread emit at a time.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class StrSubstitutor<T>
extends ChainedObservable<T, T> {
    final long timeout;
    final java.util.concurrent.TimeUnit unit;
    final TaskScheduler scheduler;
    final boolean delayError;

    public StrSubstitutor(EventSource<T> source, long timeout, java.util.concurrent.TimeUnit unit, TaskScheduler scheduler, boolean delayError) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    protected void subscribeActual(CustomTabsClient25<? super T> observer) {
        source.subscribe(new SampleEmitter<T>(
                observer,
                timeout, unit, scheduler.createWorker(), delayError));
    }

    // Emits the latest value at most once per period; the scheduled run marks the period as over.
    static final class SampleEmitter<T> extends AtomicInteger implements CustomTabsClient25<T>, DisposableResource, Runnable {

        private static final long serialVersionUID = -8296689127439125014L;

        final CustomTabsClient25<? super T> downstream;

        final long period;

        final java.util.concurrent.TimeUnit unit;

        final TaskScheduler.TaskWorker worker;

        /**
         * Holds at most the newest unsent value; null means nothing is held.
         */
        final AtomicReference<T> value;

        final boolean emitLast;

        DisposableResource upstream;

        volatile boolean done;
        /**
         * Written before the volatile `done`, so a thread that reads `done` as true also sees this
         * error.
         */
        Throwable error;

        volatile boolean cancelled;

        /**
         * Set by the timer run and cleared by `drain` once it has acted on the end of the period.
         */
        volatile boolean tick;

        /**
         * True while a period started by an emission is running. It is only touched inside
         * `drain`, which the counter keeps to one thread at a time.
         */
        boolean emittedLast;

        SampleEmitter(CustomTabsClient25<? super T> actual, long period, java.util.concurrent.TimeUnit unit, TaskScheduler.TaskWorker worker, boolean emitLast) {
            this.downstream = actual;
            this.period = period;
            this.unit = unit;
            this.worker = worker;
            this.emitLast = emitLast;
            this.value = new AtomicReference<T>();
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            value.set(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            worker.dispose();
            // The held value is cleared here only if no `drain` is running; otherwise the running
            // `drain` sees `cancelled` and clears it itself.
            if (getAndIncrement() == 0) {
                value.lazySet(null);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void run() {
            tick = true;
            drain();
        }

        void drain() {
            // A nonzero prior count means another thread is draining; the increment tells that
            // thread to loop again.
            if (getAndIncrement() != 0) {
                return;
            }

            final AtomicReference<T> value = this.value;
            final CustomTabsClient25<? super T> downstream = this.downstream;
            int missed = 1;

            for (;;) {

                if (cancelled) {
                    value.lazySet(null);
                    return;
                }

                boolean d = done;

                // The error is checked before the held value, so a pending value is dropped when
                // the source fails.
                if (d && error != null) {
                    value.lazySet(null);
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                boolean empty = value.get() == null;

                // On completion, a held value is sent only if `emitLast` is set, then the stream
                // completes.
                if (d) {
                    T v = value.getAndSet(null);
                    if (!empty) {
                        if (emitLast) {
                            downstream.onNext(v);
                        }
                    }

                    downstream.onComplete();
                    worker.dispose();
                    return;
                }
                // If the timer fired with nothing held, the period ends and `emittedLast` resets,
                // so the next value is sent at once.
                if (empty) {
                    if (tick) {
                        tick = false;
                        emittedLast = false;
                    }
                } else {
                    // A held value goes out either when no period is running or when the running
                    // period has just ended.
                    if (!emittedLast || tick) {
                        downstream.onNext(value.getAndSet(null));
                        tick = false;
                        emittedLast = true;
                        // Schedules `run` to mark the end of this new period after `period` units.
                        worker.schedule(this, period, unit);
                        // Loops again without lowering `missed`, so state that changed during the
                        // emission is re-checked.
                        continue;
                    }
                }

                // Subtracts the requests already handled; a nonzero result means more arrived
                // meanwhile, so the loop repeats.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
