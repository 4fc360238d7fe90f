/*
 * Collects every element of a source into one collection and emits that collection downstream.
 * subscribeActual gets a fresh collection from the supplier for each subscription and subscribes a
 * CollectSubscriber to the source. The subscriber asks for all elements at once, adds each one in
 * onNext, and passes the filled collection to complete when the source finishes. An error clears
 * the collection and goes straight to the downstream subscriber.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class CollectFlowable<T, U extends Collection<? super T>> extends CollectSource<T, U> {
    final Callable<U> collectionSupplier;

    static final class CollectSubscriber<T, U extends Collection<? super T>> extends DeferredValueSubscriber<U> implements ElementSubscriber<T> {
        private static final long serialVersionUID = -8134157938864266736L;
        Subscription upstream;
        private final Subscriber<? super U> downstreamSubscriber;

        CollectSubscriber(Subscriber<? super U> actual, U collection) {
            super(actual);
            this.downstreamSubscriber = actual;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if(SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                HookRegistry.onSubscribe(this);
                // Requests Long.MAX_VALUE, which means unbounded demand, because the collection
                // can only be emitted after the source finishes.
                s.request(9223372036854775807L);
            }

        }

        @Override
        public void onNext(T t) {
            Collection<? super T> c = (Collection)this.collection;
            // The collection is null after onError, so an element that arrives late is dropped
            // rather than added.
            if(c != null) {
                c.add(t);
            }

        }

        @Override
        public void onError(Throwable t) {
            this.collection = null;
            this.downstreamSubscriber.onError(t);
        }

        @Override
        public void onComplete() {
            this.complete(this.collection);
        }

        @Override
        public void cancel() {
            super.cancel();
            this.upstream.cancel();
        }
    }

    public CollectFlowable(ElementSource<T> source, Callable<U> collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    protected void subscribeActual(Subscriber<? super U> op) {
        U collection;
        try {
            // Anything thrown by the supplier or by the null check goes to the catch below. There
            // the error is reported and the downstream subscriber gets the error through an empty
            // subscription, so the source is never subscribed.
            collection = Checks.requireNonNull(this.collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            ErrorReporter.report(e);
            EmptySubscription.error(e, op);
            return;
        }

        source.subscribe(new CollectFlowable.CollectSubscriber(op, collection));
    }
}
