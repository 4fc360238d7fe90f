/*
 * Merges a stream with the one value of a single-value source into one downstream, which completes
 * only after both sides have finished. LatestSubscriber receives the main items, and its
 * InnerObserver forwards the single value or error to emit and errorOccurred. Every emission is
 * guarded by one AtomicInteger work counter: only the caller that raises it from zero talks to
 * downstream directly. Other callers park their data in a lazily made queue or the item field and
 * leave it for drain.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class BackpressureLatestOperator<T> extends UpstreamOperator<T, T> {

    final SingleValueSource<? extends T> source;

    public BackpressureLatestOperator(BaseObservable<T> upstream, SingleValueSource<? extends T> source) {
        super(upstream);
        this.source = source;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {

        LatestSubscriber<T> parent = new LatestSubscriber<T>(observer);

        // onSubscribe runs before either source is subscribed, so downstream can dispose before
        // any value arrives.
        observer.onSubscribe(parent);

        upstream.subscribe(parent);
        source.subscribe(parent.innerSubscriber);
    }

    static final class LatestSubscriber<T> extends AtomicInteger implements StreamObserver<T>, DisposableHandle {

        private static final long serialVersionUID = -4592979584110982903L;

        final StreamObserver<? super T> downstream;

        final AtomicReference<DisposableHandle> upstream;

        final InnerObserver<T> innerSubscriber;

        final ErrorHolder errors;

        volatile boolean done;

        volatile boolean cancelled;

        // the single value is stored but not yet delivered
        static final int STATE_PENDING = 1;
        // the single value has been delivered
        static final int STATE_EMITTED = 2;

        /**
         * Stays 0 until the single value arrives; drain completes downstream only after it reads
         * STATE_EMITTED.
         */
        volatile int state;

        volatile PlainQueue<T> queue;

        /**
         * Holds the single value while state is STATE_PENDING and is written before the counter is
         * raised, so a running drain picks it up.
         */
        T item;

        LatestSubscriber(StreamObserver<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<DisposableHandle>();
            this.innerSubscriber = new InnerObserver<T>(this);
            this.errors = new ErrorHolder();
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T t) {
            // Counter 0 to 1 means no one else is emitting, so the item goes straight downstream.
            // If decrementing then gives 0, nothing arrived meanwhile; otherwise drain handles
            // what did.
            if (compareAndSet(0, 1)) {
                downstream.onNext(t);
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                // Another caller holds the counter, so the item is queued before incrementing; if
                // the counter was non-zero, the active drain will poll it.
                getQueue().offer(t);
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // An error that addError refuses goes to GlobalErrorHandler instead.
            if (errors.addError(t)) {
                DisposableHelper.dispose(upstream);
                DisposableHelper.dispose(innerSubscriber);
                tryDrain();
            } else {
                GlobalErrorHandler.onError(t);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            tryDrain();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(upstream.get());
        }

        @Override
        public void dispose() {
            cancelled = true;
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(innerSubscriber);
            // Winning the counter means no drain is running, so the buffers are cleared here, and
            // the counter stays raised so later onNext and emit calls only queue. Otherwise the
            // running drain sees cancelled and clears them.
            if (getAndIncrement() == 0) {
                queue = null;
                item = null;
            }
        }

        void emit(T t) {
            // Unlike onNext, this fast path always falls through to drain, which releases the
            // counter taken here and emits any queued items or completion.
            if (compareAndSet(0, 1)) {
                downstream.onNext(t);
                state = STATE_EMITTED;
            } else {
                item = t;
                state = STATE_PENDING;
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drain();
        }

        void errorOccurred(Throwable t) {
            if (errors.addError(t)) {
                DisposableHelper.dispose(upstream);
                // Only the main subscription is disposed, since this call comes from the inner
                // observer's own onError.
                tryDrain();
            } else {
                GlobalErrorHandler.onError(t);
            }
        }

        PlainQueue<T> getQueue() {
            PlainQueue<T> q = queue;
            if (q == null) {
                q = new GrowableArrayQueue<T>(BaseObservable.bufferSize());
                queue = q;
            }
            return q;
        }

        void tryDrain() {
            if (getAndIncrement() == 0) {
                drain();
            }
        }

        // serialized emission loop; the counter tracks drain requests missed while running
        void drain() {
            StreamObserver<? super T> downstream = this.downstream;
            int missed = 1;
            for (;;) {

                if (cancelled) {
                    item = null;
                    queue = null;
                    return;
                }

                if (errors.get() != null) {
                    item = null;
                    queue = null;
                    downstream.onError(errors.terminate());
                    return;
                }

                int state = this.state;
                if (state == STATE_PENDING) {
                    T v = item;
                    item = null;
                    // The local copy is updated too, so the completion check below sees the value
                    // as delivered.
                    state = STATE_EMITTED;
                    this.state = state;

                    downstream.onNext(v);
                }

                boolean d = done;
                PlainQueue<T> q = queue;
                T v = q != null ? q.poll() : null;
                boolean empty = v == null;

                // Completion needs the main stream done, an empty queue and the single value
                // already delivered.
                if (d && empty && state == STATE_EMITTED) {
                    queue = null;
                    downstream.onComplete();
                    return;
                }

                if (empty) {
                    // For example, a counter of 3 minus missed 1 leaves 2, so the loop runs again
                    // and then subtracts 2 to reach 0.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    downstream.onNext(v);
                }
            }
        }

        /**
         * Receives the value or error of the other source and hands it to the parent.
         *
         * @param <T> the value type
         */
        static final class InnerObserver<T> extends AtomicReference<DisposableHandle> implements SingleValueObserver<T> {

            private static final long serialVersionUID = -2935427570954647017L;

            final LatestSubscriber<T> parent;

            InnerObserver(LatestSubscriber<T> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(DisposableHandle d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(T value) {
                parent.emit(value);
            }

            @Override
            public void onError(Throwable e) {
                parent.errorOccurred(e);
            }
        }
    }

}
