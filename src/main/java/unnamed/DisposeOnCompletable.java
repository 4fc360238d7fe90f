/*
 * Wraps a completion source so that a downstream dispose request stops event delivery at once,
 * while the actual upstream disposal runs later as a task on the given scheduler. Each
 * subscription creates one DisposeOnObserver, which sits between source and downstream and is
 * handed to the downstream as its disposable.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposeOnCompletable extends BaseCompletable {
    final CompletionSource source;
    final TaskScheduler scheduler;

    @Override
    protected void subscribeInternal(CompletionObserver observer) {
        this.source.subscribe(new DisposeOnObserver(observer, this.scheduler));
    }

    /**
     * Forwards events downstream until disposed; disposing the upstream runs on the scheduler.
     */
    static final class DisposeOnObserver implements CompletionObserver, DisposableHandle, Runnable {
        DisposableHandle upstream;
        volatile boolean disposed;
        final CompletionObserver downstream;
        final TaskScheduler scheduler;

        DisposeOnObserver(CompletionObserver downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void onSubscribe(DisposableHandle disposable) {
            // Only a first, non-null handle passes validation; a repeated onSubscribe is rejected
            // and is never announced downstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            if (!this.disposed) {
                this.downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable error) {
            // Once disposed, the downstream gets no further events, so the error goes to
            // ErrorHandlers instead of being dropped.
            if (this.disposed) {
                ErrorHandlers.onError(error);
            } else {
                this.downstream.onError(error);
            }
        }

        @Override
        public final void dispose() {
            // The flag is set before scheduling, so events arriving while the disposal task waits
            // are already suppressed.
            this.disposed = true;
            this.scheduler.schedule(this);
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public final void run() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }
    }

    public DisposeOnCompletable(CompletionSource source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
}
