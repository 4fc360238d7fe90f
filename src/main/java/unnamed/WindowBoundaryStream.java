/*
 * Cuts a source sequence into consecutive windows, each handed downstream as its own stream,
 * closing the current window and opening a new one each time a second boundary source emits.
 * MainSubscriber funnels source items and boundary markers into one queue, and drain() empties it
 * on one thread at a time. The boundary source is subscribed before the main source, and the first
 * window opens as soon as the main source calls onSubscribe. A shared active counter starts at one
 * for the main stream, and each created window adds one; dispose() and run() release the main
 * upstream only when that counter reaches zero.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Splits the source into windows, starting a new window whenever the other source emits an item.
 *
 * @param <T> the source value type
 * @param <B> the other source's type
 */
public final class WindowBoundaryStream<T, B> extends AbstractUpstreamStream<T, ObservableStream<T>> {

    final StreamSource<B> otherSource;

    final int bufferSize;

    public WindowBoundaryStream(StreamSource<T> source, StreamSource<B> other, int bufferSize) {
        super(source);
        this.otherSource = other;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(StreamObserver<? super ObservableStream<T>> t) {
        // The parent reaches the downstream before either source is subscribed, so the downstream
        // can dispose it before any signal arrives.
        MainSubscriber<T, B> parent = new MainSubscriber<T, B>(t, bufferSize);
        t.onSubscribe(parent);
        otherSource.subscribe(parent.innerObserver);

        source.subscribe(parent);
    }

    static final class MainSubscriber<T, B>
    extends AtomicInteger
    implements StreamObserver<T>, DisposableHandle, Runnable {


        private static final long serialVersionUID = 2233020065421370272L;

        /**
         * Marker queued between items and recognised in drain by reference comparison, never
         * delivered as an item.
         */
        static final Object BOUNDARY = new Object();

        final StreamObserver<? super ObservableStream<T>> downstream;

        final int bufferSize;

        final InnerObserver<T, B> innerObserver;

        final AtomicReference<DisposableHandle> upstream;

        /**
         * One share for the main stream plus one per window created in drain; at zero, upstream is
         * disposed and drain discards the queue.
         */
        final AtomicInteger active;

        final LinkedSignalQueue<Object> queue;

        final ErrorCollector errors;

        final AtomicBoolean cancelled;

        /**
         * Read and written only inside drain's serialized loop.
         */
        UnicastWindow<T> window;

        volatile boolean done;

        MainSubscriber(StreamObserver<? super ObservableStream<T>> downstream, int bufferSize) {
            this.downstream = downstream;
            this.bufferSize = bufferSize;
            this.innerObserver = new InnerObserver<T, B>(this);
            this.upstream = new AtomicReference<DisposableHandle>();
            this.active = new AtomicInteger(1);
            this.queue = new LinkedSignalQueue<Object>();
            this.errors = new ErrorCollector();
            this.cancelled = new AtomicBoolean();
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // The first window is requested by queuing a BOUNDARY, so a window exists before the
            // first source item is drained.
            if (DisposableHelper.setOnce(this.upstream, d)) {
                boundaryNext();
            }
        }

        @Override
        public void onNext(T t) {
            queue.offer(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // The boundary source is of no further use once the main source has terminated.
            innerObserver.dispose();
            if (errors.addError(t)) {
                done = true;
                drain();
            } else {
                // When the collector refuses the error, it goes to the global handler instead of
                // being lost.
                GlobalErrorHandler.onError(t);
            }
        }

        @Override
        public void onComplete() {
            innerObserver.dispose();
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            // The compare-and-set makes dispose run its body once, so the main stream's share of
            // active is removed only once.
            if (cancelled.compareAndSet(false, true)) {
                innerObserver.dispose();
                if (active.decrementAndGet() == 0) {
                    DisposableHelper.dispose(upstream);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled.get();
        }

        @Override
        public void run() {
            // Releases one window's share; e.g. active 2 (main plus one window) drops to 1 after
            // dispose(), then to 0 here, which disposes upstream.
            if (active.decrementAndGet() == 0) {
                DisposableHelper.dispose(upstream);
            }
        }

        void boundaryNext() {
            queue.offer(BOUNDARY);
            drain();
        }

        void innerError(Throwable ex) {
            // A failing boundary source also ends the main source.
            DisposableHelper.dispose(upstream);
            if (errors.addError(ex)) {
                done = true;
                drain();
            } else {
                GlobalErrorHandler.onError(ex);
            }
        }

        void innerComplete() {
            DisposableHelper.dispose(upstream);
            done = true;
            drain();
        }

        @SuppressWarnings("unchecked")
        void drain() {
            // Only the caller that moves the counter from 0 runs the loop; concurrent callers only
            // increment it so the running drainer loops again.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            final StreamObserver<? super ObservableStream<T>> downstream = this.downstream;
            final LinkedSignalQueue<Object> queue = this.queue;
            final ErrorCollector errors = this.errors;

            for (;;) {

                if (active.get() == 0) {
                    queue.clear();
                    this.window = null;
                    return;
                }

                UnicastWindow<T> w = window;

                boolean d = done;

                // The error is checked before polling, so queued items are dropped and the failure
                // is delivered at once.
                if (d && errors.get() != null) {
                    queue.clear();
                    Throwable ex = errors.terminate();
                    if (w != null) {
                        window = null;
                        w.onError(ex);
                    }
                    downstream.onError(ex);
                    return;
                }

                Object o = queue.poll();

                boolean empty = o == null;

                if (d && empty) {
                    // Even on a normal finish, terminate may return an error recorded
                    // concurrently, which then wins.
                    Throwable ex = errors.terminate();
                    if (ex == null) {
                        if (w != null) {
                            window = null;
                            w.onComplete();
                        }
                        downstream.onComplete();
                    } else {
                        if (w != null) {
                            window = null;
                            w.onError(ex);
                        }
                        downstream.onError(ex);
                    }
                    return;
                }

                if (empty) {
                    // Example: if two drain calls arrive while looping, the counter is 3;
                    // subtracting 1 leaves 2 and the loop repeats, then the next empty pass
                    // subtracts 2, reaches 0 and exits.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                    continue;
                }

                if (o != BOUNDARY) {
                    // A plain item always goes to the window currently open.
                    w.onNext((T) o);
                    continue;
                }

                if (w != null) {
                    window = null;
                    w.onComplete();
                }

                // After disposal the old window is still closed, but no new one is opened.
                if (!cancelled.get()) {

                    w = UnicastWindow.create(bufferSize, this);
                    window = w;

                    // The share is added before the window is emitted, so the window counts as
                    // active as soon as the downstream holds it.
                    active.getAndIncrement();

                    downstream.onNext(w);
                }
            }
        }
    }

    static final class InnerObserver<T, B> extends DisposableStreamObserver<B> {

        final MainSubscriber<T, B> parent;

        /**
         * Guards against signals after this observer's own terminal event.
         */
        boolean done;

        InnerObserver(MainSubscriber<T, B> parent) {
            this.parent = parent;
        }

        @Override
        public void onNext(B t) {
            if (done) {
                return;
            }
            parent.boundaryNext();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A repeat error cannot reach the parent again, so it goes to the global handler.
                GlobalErrorHandler.onError(t);
                return;
            }
            done = true;
            parent.innerError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            parent.innerComplete();
        }
    }
}
