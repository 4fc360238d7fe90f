/*
 * Implements a switch-map. Each upstream value is mapped to a single-result source, the previously
 * active inner source is disposed, and only the latest inner's success value is passed downstream
 * within the requested amount. FlatMapSubscriber requests everything from upstream and keeps the
 * active inner in an AtomicReference: null means no inner, and INNER_SENTINEL means the slot is
 * closed for good. All emission and termination go through drain, which the AtomicInteger work
 * counter serializes so only one thread emits at a time. Without delayErrors, an error disposes
 * the active inner and ends the stream at once. With it, errors are collected and reported only
 * once upstream is done and no inner is active.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each value of the upstream to a single-result source, disposes the
 * previously active one and emits the success value of the latest source.
 *
 * @param <T> the value type of the upstream
 * @param <R> the result type
 */
public final class SwitchMapSingleStream<T, R> extends StreamSource<R> {
    final StreamSource<T> source;

    final MapFunction<? super T, ? extends SingleResultSource<? extends R>> mapper;

    final boolean delayErrors;

    /**
     * Constructs an instance with the given source and mapper.
     * @param source the upstream source
     * @param mapper the function that maps the Ts into SingleResultSources
     * @param delayErrors if true, errors from the source and the inner sources are
     * delayed until the upstream is done and no inner source is active
     */
    public SwitchMapSingleStream(StreamSource<T> source, MapFunction<? super T, ? extends SingleResultSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super R> s) {
        // Each downstream subscriber gets its own FlatMapSubscriber, so all switching state is per
        // subscription.
        source.subscribe(new FlatMapSubscriber<T, R>(s, mapper, delayErrors));
    }

    /**
     * The inherited integer is the drain work-in-progress counter, not a value count.
     */
    static final class FlatMapSubscriber<T, R> extends AtomicInteger
    implements UpstreamSubscriber<T>, StreamSubscription {

        private static final long serialVersionUID = -5402190102429853762L;

        final StreamSubscriber<? super R> downstream;

        final MapFunction<? super T, ? extends SingleResultSource<? extends R>> mapper;

        final boolean delayErrors;

        final ErrorCollector errors;

        StreamSubscription upstream;

        final AtomicReference<InnerObserver<R>> inner;

        volatile boolean cancelled;

        /**
         * Counts values delivered downstream. Only drain reads and writes it, comparing it with
         * requested to honour downstream demand.
         */
        long emitted;

        // Marks the inner slot as terminated; no further inner observer is installed after it.
        static final InnerObserver<Object> INNER_SENTINEL = new InnerObserver<Object>(null);

        volatile boolean done;

        final AtomicLong requested;

        FlatMapSubscriber(StreamSubscriber<? super R> actual, MapFunction<? super T, ? extends SingleResultSource<? extends R>> mapper,
                boolean delayErrors) {
            downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new ErrorCollector();
            this.requested = new AtomicLong();
            this.inner = new AtomicReference<InnerObserver<R>>();
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);

                // Upstream is never throttled: every value is accepted and replaces the previous
                // inner, while downstream demand is enforced only in drain.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            InnerObserver<R> current = inner.get();
            if (current != null) {
                // The old inner is disposed before mapping, so it is gone even if the mapper then
                // throws.
                current.dispose();
            }

            SingleResultSource<? extends R> ms;

            try {
                ms = NullChecks.requireNonNull(mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                // On mapper failure, upstream is cancelled and the slot is closed with the
                // sentinel so no new inner can be installed before the error is reported.
                upstream.cancel();
                inner.getAndSet((InnerObserver) INNER_SENTINEL);
                onError(ex);
                return;
            }

            InnerObserver<R> inner = new InnerObserver<R>(this);

            // Install the new inner observer unless the slot was already terminated.
            for (;;) {
                current = this.inner.get();
                if (current == INNER_SENTINEL) {
                    break;
                }
                // The loop retries when another thread changes the slot between get and
                // compareAndSet, for example innerError clearing it to null. Subscribing only
                // after a successful install means a concurrent disposeInner sees and disposes
                // this observer.
                if (this.inner.compareAndSet(current, inner)) {
                    ms.subscribe(inner);
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (errors.onError(t)) {
                if (!delayErrors) {
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                // An error the collector does not accept goes to the global hooks instead of
                // downstream.
                ErrorHooks.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // The inner is left alone: drain completes only after the active inner has emitted and
            // the slot is empty.
            done = true;
            drain();
        }

        void disposeInner() {
            InnerObserver<R> current = inner.getAndSet((InnerObserver) INNER_SENTINEL);
            if (current != null && current != INNER_SENTINEL) {
                current.dispose();
            }
        }

        @Override
        public void request(long n) {
            // Demand is recorded before draining, so a success value already waiting in the inner
            // can be emitted right away.
            RequestCounter.add(requested, n);
            drain();
        }

        @Override
        public void cancel() {
            // The flag is set first so a drain running on another thread stops at its next check.
            cancelled = true;
            upstream.cancel();
            disposeInner();
        }

        void innerError(InnerObserver<R> sender, Throwable ex) {
            // The compareAndSet accepts the error only from the current inner. An error from an
            // inner that was already replaced goes to ErrorHooks. Clearing the slot to null lets a
            // delayed-error drain finish once upstream is done.
            if (inner.compareAndSet(sender, null)) {
                if (errors.onError(ex)) {
                    if (!delayErrors) {
                        upstream.cancel();
                        disposeInner();
                    }
                    drain();
                    return;
                }
            }
            ErrorHooks.onError(ex);
        }

        void drain() {
            // Only the caller that raises the counter from 0 runs the loop; other callers just add
            // a missed pass for it to repeat.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            final StreamSubscriber<? super R> downstream = this.downstream;
            final ErrorCollector errors = this.errors;
            final AtomicReference<InnerObserver<R>> inner = this.inner;
            final AtomicLong requested = this.requested;
            long emitted = this.emitted;

            for (;;) {

                for (;;) {
                    if (cancelled) {
                        return;
                    }

                    // In eager mode, a collected error wins over any pending value or completion.
                    if (errors.get() != null && !delayErrors) {
                        downstream.onError(errors.terminate());
                        return;
                    }

                    boolean d = done;

                    InnerObserver<R> current = inner.get();
                    boolean empty = current == null || current == INNER_SENTINEL;

                    // Example: upstream completes while an inner is still pending. The slot is not
                    // empty, so drain waits. Once the inner succeeds, its value is emitted and the
                    // slot is cleared to null, and the next pass completes downstream.
                    if (d && empty) {
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    // Stops when there is no inner, the inner has not succeeded yet, or demand is
                    // used up. For example, with requested 1 and emitted 1, drain waits for the
                    // next request.
                    if (empty || current.value == null || emitted == requested.get()) {
                        break;
                    }

                    // Clearing the slot keeps the same value from being emitted twice and lets the
                    // slot count as empty for completion.
                    inner.compareAndSet(current, null);

                    downstream.onNext(current.value);
                    emitted++;
                }

                this.emitted = emitted;
                // Subtracting the handled passes leaves 0 only if no call arrived meanwhile;
                // otherwise the loop runs again to pick up the new state.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Holds its own disposable in the inherited reference and exposes the success value
         * through a volatile field that drain reads from any thread.
         */
        static final class InnerObserver<R> extends AtomicReference<DisposableResource> implements SingleResultObserver<R> {

            private static final long serialVersionUID = 8042919737683345351L;
            final FlatMapSubscriber<?, R> parent;

            volatile R value;

            InnerObserver(FlatMapSubscriber<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(DisposableResource d) {
                // setOnce keeps the first disposable; if dispose already ran, the incoming one is
                // disposed at once.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R t) {
                // The value is stored before draining so the drain pass is sure to see it.
                this.value = t;
                parent.drain();
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }

            void dispose() {
                DisposableHelper.dispose(this);
            }
        }
    }

}
