/*
 * Relays a completable source to an observer unless a second completable, the timeout, signals
 * first. Both upstreams share one TimeoutObserver, whose once flag lets only the first terminal
 * event reach downstream; the winner then disposes the other subscription. If the timeout
 * completes, downstream completes normally, and if the timeout fails, its error is passed on.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutCompletion extends CompletionSource {
    final CompletionSource source;
    final CompletionSubscribable timeout;

    public TimeoutCompletion(CompletionSource source, CompletionSubscribable timeout) {
        this.source = source;
        this.timeout = timeout;
    }

    @Override
    protected final void subscribeActual(CompletionObserver onTimeout) {
        // Downstream gets its disposable before either upstream is subscribed, so it can cancel
        // before any event arrives.
        TimeoutObserver hierarchy = new TimeoutObserver(onTimeout);
        onTimeout.onSubscribe(hierarchy);
        // The timeout is subscribed first. If it signals during that call, the source is still
        // subscribed, but its events then lose the once check.
        this.timeout.subscribe(hierarchy.timeoutObserver);
        this.source.subscribe(hierarchy);
    }

    static final class TimeoutObserver extends AtomicReference<DisposableResource> implements CompletionObserver, DisposableResource {
        private static final long serialVersionUID = 3533011714830024923L;
        final CompletionObserver downstream;
        final TimeoutFallbackObserver timeoutObserver;
        /**
         * Set by whichever of dispose, a source event or a timeout event comes first; every later
         * one is ignored.
         */
        final AtomicBoolean once;

        TimeoutObserver(CompletionObserver childObserver) {
            this.downstream = childObserver;
            this.timeoutObserver = new TimeoutFallbackObserver(this);
            this.once = new AtomicBoolean();
        }

        @Override
        public final void dispose() {
            if (this.once.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                DisposableHelper.dispose(this.timeoutObserver);
            }
        }

        @Override
        public final boolean isDisposed() {
            // Also true after a terminal event has been delivered, since delivery sets the same
            // flag.
            return this.once.get();
        }

        @Override
        public final void onSubscribe(DisposableResource d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onComplete() {
            if (this.once.compareAndSet(false, true)) {
                DisposableHelper.dispose(this.timeoutObserver);
                this.downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable e) {
            if (this.once.compareAndSet(false, true)) {
                DisposableHelper.dispose(this.timeoutObserver);
                this.downstream.onError(e);
                return;
            }
            // An error that arrives after the flag is taken goes to the global error hook instead
            // of downstream.
            ErrorHooks.onError(e);
        }

        /**
         * The timeout finished first, so the source subscription is disposed and downstream sees
         * onComplete, not an error.
         */
        final void onTimeout() {
            if (this.once.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                this.downstream.onComplete();
            }
        }

        final void onTimeoutError(Throwable e) {
            if (this.once.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                this.downstream.onError(e);
                return;
            }
            ErrorHooks.onError(e);
        }

        /**
         * Holds the timeout's own subscription so the parent can dispose it, and forwards both
         * terminal events to the parent.
         */
        static final class TimeoutFallbackObserver extends AtomicReference<DisposableResource> implements CompletionObserver {
            private static final long serialVersionUID = 5176264485428790318L;
            final TimeoutObserver parent;

            TimeoutFallbackObserver(TimeoutObserver parent) {
                this.parent = parent;
            }

            @Override
            public final void onSubscribe(DisposableResource d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public final void onComplete() {
                this.parent.onTimeout();
            }

            @Override
            public final void onError(Throwable e) {
                this.parent.onTimeoutError(e);
            }
        }
    }
}
