/*
 * Wraps a flowable so that every source item passes straight through, and the source's completion
 * starts the fallback Maybe instead of ending the stream. The inner subscriber serves both roles:
 * it receives the source items, then is subscribed to the fallback as its listener. Which
 * completion has arrived is tracked by clearing the fallback field.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays the items of the source. Once the source completes, subscribes to the
 * fallback and emits its value, if any, before completing.
 *
 * @param <T> the value type
 */
public final class SwitchIfEmptyMaybe<T> extends FlowableWithSource<T, T> {
    /**
     * Subscribed to after the source completes.
     */
    final MaybeProducer<? extends T> fallback;

    public SwitchIfEmptyMaybe(FlowableSource<T> source, MaybeProducer<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    protected void subscribeDownstream(ItemSubscriber<? super T> observer) {
        source.subscribe(new SwitchIfEmptyObserver<T>(observer, fallback));
    }

    static final class SwitchIfEmptyObserver<T>
            extends PostCompleteSubscriber<T, T>
            implements MaybeListener<T> {

        private static final long serialVersionUID = -7346385463600070225L;

        /**
         * Holds the fallback's disposable, set once, so that cancel can dispose the Maybe.
         */
        final AtomicReference<DisposableResource> upstream;

        MaybeProducer<? extends T> fallback;

        SwitchIfEmptyObserver(ItemSubscriber<? super T> actual, MaybeProducer<? extends T> fallback) {
            super(actual);
            this.fallback = fallback;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T value) {
            // Counts items delivered downstream; the field belongs to the base class.
            produced++;
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onComplete() {
            // The source is finished, so its subscription is replaced by the cancelled marker
            // before switching to the fallback.
            subscription = SubscriptionHelper.CANCELLED;
            MaybeProducer<? extends T> f = fallback;
            if (f == null) {
                // The fallback finished without a value.
                downstream.onComplete();
                return;
            }
            // Clearing the field first means the fallback's own empty completion re-enters this
            // method, finds null and completes downstream.
            fallback = null;
            f.subscribe(this);
        }

        @Override
        public void cancel() {
            super.cancel();
            DisposableHelper.dispose(upstream);
        }
    }
}
