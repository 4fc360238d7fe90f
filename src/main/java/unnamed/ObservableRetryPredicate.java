/*
 * Resubscribes to the upstream source after an error, as long as retries remain and the predicate
 * accepts the error; items and completion pass straight through. Every subscription shares one
 * SequentialDisposable, so disposing it downstream stops the current upstream and any further
 * retries. The observer extends AtomicInteger as a work counter, so resubscriptions triggered
 * inside subscribe run in a loop instead of recursing.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRetryPredicate<T> extends AbstractObservable<T, T> {
    final ErrorPredicate<? super Throwable> predicate;

    /**
     * Number of retries allowed. Long.MAX_VALUE means unlimited, because onError never decrements
     * it.
     */
    final long count;

    public ObservableRetryPredicate(
            UpstreamSource<T> source,
            long count,
            ErrorPredicate<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        SequentialDisposable sa = new SequentialDisposable();
        // Downstream receives the disposable before the first subscription, so it can cancel
        // before the source starts.
        s.onSubscribe(sa);

        RetryObserver<T> parent = new RetryObserver<>(s, count, predicate, sa, source);
        parent.subscribeNext();
    }

    static final class RetryObserver<T> extends AtomicInteger implements Observer<T> {

        private static final long serialVersionUID = -7098360935104053232L;
        final Observer<? super T> downstream;
        final SequentialDisposable upstream;
        final ObservableSource<? extends T> source;
        final ErrorPredicate<? super Throwable> predicate;
        long remaining;

        RetryObserver(Observer<? super T> actual, long count,
                ErrorPredicate<? super Throwable> predicate, SequentialDisposable sa,
                ObservableSource<? extends T> source) {
            this.downstream = actual;
            this.upstream = sa;
            this.source = source;
            this.predicate = predicate;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(Cancellable upstream) {
            this.upstream.replace(upstream);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            long r = remaining;
            // With count 2, the first error sees r=2 and the second sees r=1, and both retry. The
            // third sees r=0 and is delivered, which gives two retries in all.
            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }
            if (r == 0) {
                downstream.onError(t);
            } else {
                boolean b;
                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // If the predicate throws, the sequence ends with both the original error and
                    // the predicate's error.
                    downstream.onError(new CompositeException(t, e));
                    return;
                }

                if (!b) {
                    downstream.onError(t);
                    return;
                }

                subscribeNext();
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        void subscribeNext() {
            // Only the caller that raises the counter from 0 runs the loop. Calls made during
            // source.subscribe just increment the counter.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    if (upstream.isDisposed()) {
                        return;
                    }

                    source.subscribe(this);

                    // Subtracts the requests handled so far. A nonzero result means more retries
                    // arrived in the meantime, so the loop resubscribes.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }
    }
}
