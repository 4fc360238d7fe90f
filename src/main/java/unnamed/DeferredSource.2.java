/*
 * Defers choosing the upstream until subscription time. Each subscriber triggers a fresh supplier
 * call, so different subscribers may receive different publishers.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

/**
 * Asks the supplier for a publisher on each subscription and subscribes the subscriber to it.
 */
public final class DeferredSource<T> extends FlowSource<T> {
    final Callable<? extends SourcePublisher<? extends T>> supplier;

    public DeferredSource(Callable<? extends SourcePublisher<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(SourceSubscriber<? super T> observer) {
        SourcePublisher<? extends T> pub;
        try {
            pub = NullChecks.requireNonNull(supplier.call(), "The publisher supplied is null");
        } catch (Throwable t) {
            // Fatal errors are rethrown. Any other failure, including a null publisher, is
            // reported to the subscriber as an error through an empty subscription, and nothing is
            // subscribed.
            FatalErrors.throwIfFatal(t);
            EmptySubscription.error(t, observer);
            return;
        }
        pub.subscribe(observer);
    }
}
