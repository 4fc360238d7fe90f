/*
 * Applies a predicate to each rail of a parallel source: subscribeActual wraps every downstream
 * subscriber in a filtering subscriber and subscribes the whole array of wrappers to the source at
 * once. The conditional variant is chosen when the downstream is a ConditionalSubscriber, so a
 * rejection further down also counts as a drop. A value passes on only when the predicate returns
 * true, and each dropped value makes the shared onNext request one more item upstream. A throwing
 * predicate cancels upstream and ends the rail with onError, and the done flag blocks any later
 * signal.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Filters the values of each rail with a predicate.
 *
 * @param <T> the value type
 */
public final class FlowableFilter<T> extends FlowableSource<T> {

    final FlowableSource<T> source;

    final Predicate<? super T> predicate;

    public FlowableFilter(FlowableSource<T> parallelFlowable, Predicate<? super T> predicate) {
        this.source = parallelFlowable;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T>[] subscribers) {
        // When validate rejects the array, nothing is subscribed to the source.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<? super T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            Subscriber<? super T> subscriber = subscribers[i];
            // Wrappers keep the same index as their downstream, so rail i of the source still
            // feeds subscriber i.
            if (subscriber instanceof ConditionalSubscriber) {
                parents[i] = new FilterConditionalSubscriber<>(
                        (ConditionalSubscriber<? super T>) subscriber, predicate);
            } else {
                parents[i] = new FilterSubscriber<>(subscriber, predicate);
            }
        }

        source.subscribeActual(parents);
    }

    @Override
    public int parallelism() {
        // Filtering never changes the rail count, so it is taken from the source.
        return source.parallelism();
    }

    abstract static class BaseFilterSubscriber<T>
            implements ConditionalSubscriber<T>, Subscription {

        final Predicate<? super T> predicate;

        /**
         * Upstream subscription, set once in onSubscribe; request and cancel forward to it, so
         * neither may be called before onSubscribe.
         */
        Subscription s;

        /**
         * Set by the first onError or onComplete; afterwards values are dropped, completions
         * ignored and further errors sent to ErrorHelper.onUndeliverable.
         */
        boolean done;

        BaseFilterSubscriber(Predicate<? super T> predicate) {
            this.predicate = predicate;
        }

        @Override
        public final void request(long n) {
            s.request(n);
        }

        @Override
        public final void cancel() {
            s.cancel();
        }

        @Override
        public final void onNext(T t) {
            // A false result means the value was dropped, so one replacement is requested to keep
            // downstream demand met; for example, if 10 were requested and 3 fail the predicate, 3
            // extra single requests follow. No request is made once the rail has ended.
            if (!tryOnNext(t)) {
                if (!done) {
                    s.request(1);
                }
            }
        }
    }

    static final class FilterSubscriber<T> extends BaseFilterSubscriber<T> {

        final Subscriber<? super T> downstream;

        FilterSubscriber(Subscriber<? super T> downstream, Predicate<? super T> predicate) {
            super(predicate);
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Only the first valid subscription is kept before downstream sees this wrapper, which
            // then relays request and cancel upstream.
            if (SubscriptionHelper.validate(this.s, s)) {
                this.s = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown; the rest cancel upstream first so it stops emitting,
                // then end the rail, which sets done.
                FatalErrors.throwIfFatal(e);
                cancel();
                onError(e);
                return false;
            }
            if (b) {
                downstream.onNext(t);
                return true;
            }
            return false;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second error cannot reach downstream, keeping one terminal signal per rail.
                ErrorHelper.onUndeliverable(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }
    }

    static final class FilterConditionalSubscriber<T> extends BaseFilterSubscriber<T> {

        final ConditionalSubscriber<? super T> downstream;

        FilterConditionalSubscriber(ConditionalSubscriber<? super T> downstream,
                                    Predicate<? super T> predicate) {
            super(predicate);
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.s, s)) {
                this.s = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                cancel();
                onError(e);
                return false;
            }
            if (b) {
                // The downstream's own answer is returned, so a value it refuses also leads onNext
                // to request a replacement.
                return downstream.tryOnNext(t);
            }
            return false;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                ErrorHelper.onUndeliverable(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }
    }
}
