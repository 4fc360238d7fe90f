/*
 * Forwards each upstream item only once a later signal finds it at least the configured period old
 * by the scheduler's clock. onNext stamps each item with scheduler.now and queues the stamp and
 * the item together, and every signal then calls drain, which emits from the head while the head
 * is old enough. The emitter's AtomicInteger value counts pending drain requests, so only one
 * thread runs the loop at a time. When upstream terminates, items still younger than the period
 * are never emitted, and emitLast decides whether an error waits behind the old-enough items or
 * cuts them off.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TimedSampleOperator<T> extends AbstractUpstream<T, T> {
    final  boolean emitLast;
    final  long period;

    final  int bufferSize;
    final  Scheduler scheduler;
    final  TimeUnit unit;

    public TimedSampleOperator(Source<T> depth , long period , TimeUnit timeUnit , Scheduler scheduler , int bufferSize,

                               boolean emitLast) {


        super(depth);

        this.period = period;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.emitLast = emitLast;
    }

    @Override
    public void subscribeActual(Receiver<? super T> client) {
        // Each subscription gets its own SampleEmitter, so the queue and the terminal state are
        // kept per subscriber.
        source.subscribe(new SampleEmitter<>(client,  this.period,  this.unit,  this.scheduler,

                this.bufferSize , this.emitLast));
    }

    /**
     * Its inherited integer counts drain requests: the thread that raises it from 0 runs the loop,
     * and other callers only increment it.
     */
    static final class SampleEmitter<T> extends AtomicInteger implements Receiver<T>, Disposable {
        private static final long serialVersionUID = -5677354903406201275L;

        final boolean emitLast;
        final long period;


        final Receiver< ? super T> downstream;

        final TimedQueue<Object> queue;

        final  Scheduler scheduler;
        final TimeUnit unit;
        Disposable upstream;
        Throwable error;
        volatile boolean disposed;

        volatile boolean done;

        SampleEmitter(Receiver<? super T> observer, long period, TimeUnit timeUnit, Scheduler scheduler, int bufferSize, boolean emitLast) {
            this.downstream = observer;
            this.period = period;
            this.unit = timeUnit;
            this.scheduler = scheduler;
            this.queue = new TimedQueue<>(bufferSize);
            this.emitLast = emitLast;
        }

        @Override
        public void onSubscribe(Disposable disposable) {


            // DisposableHelper.validate accepts only the first upstream Disposable, so a second
            // onSubscribe does not replace it.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // The stamp uses the same unit as period, so the age test in drain compares like with
            // like.
            this.queue.offer(Long.valueOf(this.scheduler.now(this.unit)), t);
            drain();
        }

        @Override
        public void onError(Throwable throwable) {
            // The error is written before the volatile done flag, so a drain that reads done as
            // true also sees the error.
            this.error = throwable;
            this.done = true;
            drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void dispose() {
            if (!this.disposed) {
                this.disposed = true;
                this.upstream.dispose();
                // If no drain is running, this thread clears the queue itself. Otherwise the
                // running drain sees disposed, leaves its loop and clears the queue there.
                if (getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        void drain() {
            // Reading the fields into locals once lets the loop avoid rereading them.
            if (getAndIncrement() == 0) {
                Receiver<? super T> observer = this.downstream;
                TimedQueue<Object> timedQueue = this.queue;
                boolean emitLast = this.emitLast;
                TimeUnit timeUnit = this.unit;
                Scheduler scheduler1 = this.scheduler;
                long period = this.period;
                int missed = 1;
                while (!this.disposed) {
                    boolean isDone = this.done;
                    boolean empty = false;
                    Long timestamp = (Long) timedQueue.peek();
                    boolean noTimestamp = timestamp == null;
                    // Example with period 100 and now 250: a head stamped 160 is held because 160
                    // > 150, while a head stamped 150 is emitted. The test is strict, so an age
                    // exactly equal to the period passes.
                    long now = scheduler1.now(timeUnit);
                    // a value is held back until it is older than the period
                    if (noTimestamp || timestamp.longValue() > now - period) {
                        empty = true;
                    }
                    if (isDone) {
                        // Old-enough items keep flowing first, and the terminal signal fires only
                        // once the head is held or the queue is empty. Held items are dropped, not
                        // emitted.
                        if (emitLast) {
                            if (empty) {
                                Throwable failure = this.error;
                                if (failure != null) {
                                    observer.onError(failure);
                                } else {
                                    observer.onComplete();
                                }
                                return;
                            }
                        } else {
                            // An error discards every queued item at once, even old-enough ones.
                            // Completion still waits until nothing old enough remains.
                            Throwable failure = this.error;
                            if (failure != null) {
                                this.queue.clear();
                                observer.onError(failure);
                                return;
                            } else if (empty) {
                                observer.onComplete();
                                return;
                            }
                        }
                    }
                    if (empty) {
                        // This subtracts the requests already handled. If more signals arrived
                        // meanwhile, the result is nonzero and the loop checks the queue again.
                        missed = addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                    } else {
                        // the queue holds the timestamp followed by the value
                        timedQueue.poll();
                        // The second poll yields the item. It is stored as Object, hence the
                        // unchecked cast.
                        observer.onNext((T) timedQueue.poll());
                    }
                }
                // Reached only after disposal, so no queued items stay referenced.
                this.queue.clear();
            }
        }
    }
}
