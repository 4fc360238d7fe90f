/*
 * Defers subscribing to a completion source onto a TaskScheduler. Each downstream subscription
 * creates a SubscribeTask that serves three roles: the downstream's disposable, the runnable
 * handed to the scheduler, and the observer given to the source, which passes completion and
 * errors straight through. The task tracks two handles, the upstream disposable and the scheduled
 * run, so disposing it cancels both.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source on the given scheduler.
 */
public final class SubscribeOnScheduler extends AbstractCompletion {

    final CompletionSource source;

    final TaskScheduler scheduler;

    public SubscribeOnScheduler(CompletionSource source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        SubscribeTask parent = new SubscribeTask(observer, source);
        // Downstream receives the task before scheduling, so it can dispose while the run is still
        // pending.
        observer.onSubscribe(parent);

        DisposableResource f = scheduler.schedule(parent);

        parent.sequential.replace(f);
    }

    static final class SubscribeTask
            extends AtomicReference<DisposableResource> implements CompletionObserver, DisposableResource, Runnable {

        private static final long serialVersionUID = 7000911171163930287L;

        final CompletionObserver downstream;

        final CompletionSource source;

        final SequentialResource sequential;

        SubscribeTask(CompletionObserver actual, CompletionSource source) {
            this.downstream = actual;
            this.source = source;
            this.sequential = new SequentialResource();
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // setOnce keeps the first upstream disposable; if the task was already disposed, it
            // disposes the incoming one instead.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            sequential.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            source.subscribe(this);
        }
    }
}
