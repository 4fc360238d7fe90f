/*
 * Delays subscribing to the main source until a second, trigger source emits its first item or
 * completes, then relays the main source's items, error and completion downstream. One switcher is
 * handed to the downstream at once. It first holds the trigger's subscription, wrapped so that
 * downstream requests are dropped and only cancel passes through, and later the main source's own
 * subscription. An error from the trigger ends the stream without the main source ever being
 * subscribed.
 */
package unnamed;

public final class FlatMapPublisher<T, U>extends BasePublisher<T> {
    final StreamSource<? extends T> source;

    final StreamSource<U> other;
    public FlatMapPublisher(StreamSource<? extends T> source,
                            StreamSource<U> other) {
        this.source = source;
        this.other = other;
    }
    @Override
    public void subscribeActual(StreamSubscriber<? super T> s) {

        // The downstream gets the switcher before either source is subscribed, so it has something
        // to request from and cancel immediately.
        SubscriptionSwitcher arbiter =new SubscriptionSwitcher();
        s.onSubscribe(arbiter);
        OuterSubscriber parent =new OuterSubscriber(arbiter,s);
        other.subscribe(parent);
    }
    final class OuterSubscriber implements SourceSubscriber<U>
    {
        final SubscriptionSwitcher arbiter;
        final StreamSubscriber<? super T> downstream;
        /**
         * Set by the trigger's first item, completion or error; it stops the main source from
         * being subscribed twice and stops a second trigger error from reaching downstream.
         */
        boolean done;

        OuterSubscriber(SubscriptionSwitcher arbiter, StreamSubscriber<? super T> s) {
            this.arbiter = arbiter;
            this.downstream = s;
        }

        @Override
        public void onSubscribe(StreamSubscription upstream) {
            arbiter.setSubscription(new SubscriptionWrapper(upstream));

            // The trigger is asked for everything up front, since the wrapper drops downstream
            // requests and would otherwise leave it without demand.
            upstream.request(Long.MAX_VALUE);

        }

        @Override
        public void onNext(U t) {
            // Any trigger item counts as completion; later items and the trigger's real completion
            // then return early because done is already set.
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A trigger error after done goes to the global report instead, because downstream
                // may already be receiving the main source's signals.
                UndeliverableErrors.report(t);
                return;
            }
            done =true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done =true;

            // Reached at most once thanks to done, so the main source gets a single subscriber.
            FlatMapPublisher.this.source.subscribe(new InnerSubscriber());
        }



        final class InnerSubscriber implements SourceSubscriber<T>
        {
            @Override
            public void onSubscribe(StreamSubscription s) {
                // Replaces the trigger's wrapper in the switcher, so downstream requests and
                // cancel now reach the main source.
                arbiter.setSubscription(s);
            }

            @Override
            public void onNext(T t) {
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                downstream.onError(t);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }
        final class SubscriptionWrapper implements StreamSubscription
        {
            final StreamSubscription subscription;

            SubscriptionWrapper(StreamSubscription subscription) {
                this.subscription = subscription;
            }

            /**
             * Ignored on purpose: the trigger already received an unbounded request in
             * onSubscribe.
             */
            @Override
            public void request(long n) {
            }

            @Override
            public void cancel() {

                subscription.cancel();
            }
        }
    }
}
