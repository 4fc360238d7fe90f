package unnamed;

/**
 * Single that delays the source's success by timeout in unit on scheduler. Errors get the same
 * delay only when delayError is set.
 */
public final class ObservableTimeout<T> extends SingleBase<T> {
    /**
     * The source.
     */
    final SingleInput<? extends T> source;

    /**
     * The delay applied before the success signal is emitted.
     */
    final long timeout;

    /**
     * The time unit for the delay.
     */
    final java.util.concurrent.TimeUnit unit;

    /**
     * The scheduler used to run the delayed signals.
     */
    final TaskScheduler scheduler;

    /**
     * If true, errors are delayed by the same amount as success values; otherwise they are emitted without delay.
     */
    final boolean delayError;

    public ObservableTimeout(SingleInput<? extends T> source, long timeout, java.util.concurrent.TimeUnit unit, TaskScheduler scheduler, boolean delayError) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    protected void subscribeActual(SingleResultObserver<? super T> observer) {
        // One container holds the upstream subscription first and the scheduled task later, so
        // disposing it from downstream cancels whichever is current.
        ReplaceableDisposable serial = new ReplaceableDisposable();
        observer.onSubscribe(serial);
        source.subscribe(new TimeoutObserver(serial, observer));
    }

    final class TimeoutObserver implements SingleResultObserver<T> {
        /** The serial disposables which replaces the current disposable. */
        private final ReplaceableDisposable serial;

        /** The downstream success handler. */
        final SingleResultObserver<? super T> downstream;

        TimeoutObserver(ReplaceableDisposable serial, SingleResultObserver<? super T> downstream) {
            this.serial = serial;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            serial.replace(d);
        }

        @Override
        public void onSuccess(final T value) {
            // Swapping in the scheduled task keeps the pending emission cancellable through the
            // same disposable the downstream already holds.
            serial.replace(scheduler.schedule(new OnSuccessTask(value), timeout, unit));
        }

        @Override
        public void onError(final Throwable e) {
            // With delayError false the delay is 0, but the error still goes through the scheduler
            // rather than the calling thread.
            serial.replace(scheduler.schedule(new OnErrorTask(e), delayError ? timeout : 0L, unit));
        }

        final class OnSuccessTask implements Runnable {
            private final T item;

            OnSuccessTask(T item) {
                this.item = item;
            }

            @Override
            public void run() {
                downstream.onSuccess(item);
            }
        }

        final class OnErrorTask implements Runnable {
            private final Throwable error;

            OnErrorTask(Throwable error) {
                this.error = error;
            }

            @Override
            public void run() {
                downstream.onError(error);
            }
        }
    }

}
