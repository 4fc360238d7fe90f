/*
 * Runs a source that signals only completion or error, and fails or switches to a fallback if it
 * does not finish within a timeout. On subscription it schedules a timer task and then subscribes
 * the source. An AtomicBoolean shared by the timer task and the source's observer decides which
 * one terminates first. If the timer wins, downstream gets a TimeoutException, or the fallback is
 * subscribed in place of the source. If the source wins, the shared container is disposed and its
 * completion or error is forwarded.
 */
package unnamed;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutObservable extends HomeFeaturedOfferViewModel {
    final PoiMapBaseFragment source;
    final long timeout;
    final java.util.concurrent.TimeUnit unit;
    final setCrashed scheduler;
    final PoiMapBaseFragment fallback;

    public TimeoutObservable(PoiMapBaseFragment source,
            long timeout,
            java.util.concurrent.TimeUnit unit,
            setCrashed scheduler,
            PoiMapBaseFragment fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void isCompatVectorFromResourcesEnabled(getFirstNonAnchor observer) {
        // One container holds, in turn, the timer, source and fallback disposables, so the single
        // handle given to downstream reaches each of them.
        TakeWhileSequenceiterator1 sequentialDisposable = new TakeWhileSequenceiterator1();
        observer.onSubscribe(sequentialDisposable);
        // Set by whichever of the timer or the source terminates first
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        // The timer's disposable is stored before the source is subscribed. The source's
        // onSubscribe later stores its own disposable in the same container.
        getChildren disposable = scheduler.getPercentDownloaded(
                new TimeoutTask(atomicBoolean, sequentialDisposable, observer),
                timeout, unit
        );
        sequentialDisposable.isCompatVectorFromResourcesEnabled(disposable);
        source.setCustomHttpHeaders(new ScheduledObserver(sequentialDisposable, atomicBoolean, observer));
    }

    final class TimeoutTask implements Runnable {
        private final AtomicBoolean timedOut;
        final TakeWhileSequenceiterator1 sequential;
        final getFirstNonAnchor observer;

        TimeoutTask(AtomicBoolean timedOut, TakeWhileSequenceiterator1 sequential, getFirstNonAnchor observer) {
            this.timedOut = timedOut;
            this.sequential = sequential;
            this.observer = observer;
        }

        @Override
        public void run() {
            // compareAndSet lets exactly one of the timer and the source win. If the source
            // already terminated, the timer does nothing.
            if (timedOut.compareAndSet(false, true)) {
                sequential.getPercentDownloaded();
                if (fallback == null) {
                    observer.onError(new TimeoutException());
                } else {
                    // The fallback's onSubscribe puts its disposable into the same container, so a
                    // downstream dispose still reaches it.
                    fallback.setCustomHttpHeaders(new FallbackObserver());
                }
            }
        }

        final class FallbackObserver implements getFirstNonAnchor {
            @Override
            public void onSubscribe(getChildren d) {
                sequential.isCompatVectorFromResourcesEnabled(d);
            }

            @Override
            public void onError(Throwable e) {
                // By the time the fallback runs the flag is already set, so its terminal events
                // are forwarded without a second check.
                sequential.dispose();
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                sequential.dispose();
                observer.onComplete();
            }
        }
    }

    static final class ScheduledObserver implements getFirstNonAnchor {
        private final TakeWhileSequenceiterator1 sequential;
        private final AtomicBoolean timedOut;
        private final getFirstNonAnchor downstream;

        ScheduledObserver(TakeWhileSequenceiterator1 sequential, AtomicBoolean timedOut, getFirstNonAnchor downstream) {
            this.sequential = sequential;
            this.timedOut = timedOut;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(getChildren d) {
            sequential.isCompatVectorFromResourcesEnabled(d);
        }

        @Override
        public void onError(Throwable e) {
            // An error that arrives after the timer has won is not sent downstream; it goes to
            // createDrawableFactory.getJSHierarchy instead.
            if (timedOut.compareAndSet(false, true)) {
                sequential.dispose();
                downstream.onError(e);
            } else {
                createDrawableFactory.getJSHierarchy(e);
            }
        }

        @Override
        public void onComplete() {
            // A completion that arrives after the timer has won is dropped.
            if (timedOut.compareAndSet(false, true)) {
                sequential.dispose();
                downstream.onComplete();
            }
        }
    }
}
