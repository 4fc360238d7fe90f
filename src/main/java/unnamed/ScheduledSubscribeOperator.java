/*
 * Moves the subscription to the upstream source onto a TaskScheduler, so it runs wherever the
 * scheduler runs its task. subscribeActual first gives the downstream a relay observer, then
 * schedules a task that subscribes that relay to the source. The relay passes each signal on
 * unchanged and holds two handles. It keeps the scheduled task in itself and the upstream
 * subscription in a separate field, and dispose cancels both.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledSubscribeOperator<T> extends UpstreamOperator<T, T> {
    final TaskScheduler scheduler;

    public ScheduledSubscribeOperator(ItemSource<T> p, TaskScheduler r) {
        super(p);
        this.scheduler = r;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> s) {
        UpstreamObserver<T> ds = new UpstreamObserver<>(s);
        // Calling onSubscribe before scheduling gives the downstream a handle that it can dispose
        // before the task has started.
        s.onSubscribe(ds);
        ds.setDisposable(this.scheduler.schedule(new SubscribeTask(ds)));
    }

    static final class UpstreamObserver<T> extends AtomicReference<DisposableResource> implements ItemObserver<T>, DisposableResource {
        private static final long serialVersionUID = 8094547886072529208L;
        final ItemObserver<? super T> downstream;
        final AtomicReference<DisposableResource> upstream = new AtomicReference<>();

        UpstreamObserver(ItemObserver<? super T> s) {
            this.downstream = s;
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Disposing both handles stops a subscribe task that is still pending, and also an
            // upstream subscription that has already started.
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reports only the state of the scheduled-task handle, which dispose always marks as
            // disposed.
            return DisposableHelper.isDisposed((DisposableResource)this.get());
        }

        void setDisposable(DisposableResource d) {
            DisposableHelper.setOnce(this, d);
        }
    }

    final class SubscribeTask implements Runnable {
        private final UpstreamObserver<T> observer;

        SubscribeTask(UpstreamObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            ScheduledSubscribeOperator.this.source.subscribe(this.observer);
        }
    }
}
