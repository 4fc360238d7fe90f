/*
 * Resubscribes to the upstream source after an error while retries remain and the predicate
 * accepts the error, and forwards items and completion unchanged. The downstream holds one
 * SubscriptionArbiter for the whole sequence, and each new upstream subscription is placed into
 * it. RetrySubscriber counts the items delivered since the last subscription and reports them to
 * the arbiter before subscribing again. Its atomic counter keeps resubscription in one loop
 * instead of recursion.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryObservable<T> extends UpstreamObservable<T, T> {

    final Predicate<? super Throwable> predicate;
    final long count;

    public RetryObservable(UpstreamSource<T> source, long count, Predicate<? super Throwable> predicate){
        super(source);
        this.predicate = predicate;
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer<? super T> downstream){

        // The arbiter goes downstream before the first subscribe so that cancelling always reaches
        // whichever upstream subscription is current.
        SubscriptionArbiter sa = new SubscriptionArbiter();
        downstream.onSubscribe(sa);

        RetrySubscriber<T> sampled = new RetrySubscriber<T>(downstream, count, predicate, sa, source);
        sampled.subscribeNext();
    }

    static final class RetrySubscriber<T> extends AtomicInteger  implements UpstreamObserver<T> {

        private static final long serialVersionUID = -7098360935104053232L;
        final Observer<? super T> downstream;
        final SubscriptionArbiter arbiter;
        final Predicate<? super Throwable> predicate;
        /**
         * Retries left; Long.MAX_VALUE is never decremented and means unlimited.
         */
        long remaining;
        long produced;
        final ObservableSource<? extends T> source;

        RetrySubscriber(Observer<? super T> downstream, long count, Predicate<? super Throwable> predicate,
                        SubscriptionArbiter arbiter, ObservableSource<? extends T> source) {
            this.downstream = downstream;
            this.arbiter = arbiter;
            this.source = source;
            this.predicate = predicate;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(Disposable s) {

            arbiter.setSubscription(s);
        }

        @Override
        public void onNext(T item){
            produced++;
            downstream.onNext(item);
        }

        @Override
        public void onError(Throwable t){
            long r = remaining;
            // With count 2, the first error retries (remaining 1), the second retries (remaining
            // 0), and the third, seeing r equal to 0, is passed downstream.
            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }
            if (r == 0) {
                downstream.onError(t);
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other predicate failure is reported together with
                // the original error.
                ExceptionUtils.throwIfFatal(e);
                downstream.onError(new CompositeException(t, e));
                return;
            }

            if (!b) {
                downstream.onError(t);
                return;
            }

            subscribeNext();
        }

        @Override
        public void onComplete(){
            downstream.onComplete();
        }

        // Resubscribes to the source; only one resubscription loop runs at a time.
        void subscribeNext(){
            // Only the call that raises the counter from 0 runs the loop. A re-entrant call, such
            // as an error delivered synchronously inside subscribe, only increments it, and the
            // loop runs once more.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {

                    if (arbiter.isCancelled()) {
                        return;
                    }

                    // Items delivered since the last subscription are reported to the arbiter
                    // before the next subscribe.
                    long c = produced;
                    if (c != 0L) {
                        produced = 0L;
                        arbiter.produced(c);
                    }

                    source.subscribe(this);

                    // Subtracts the requests handled so far; the loop exits only when no new
                    // request arrived meanwhile.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }


    }
}
