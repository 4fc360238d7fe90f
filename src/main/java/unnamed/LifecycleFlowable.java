/*
 * Wraps a source stream so that caller-supplied callbacks run on subscribe, request and cancel,
 * while items, errors and completion pass straight through. Each subscriber gets a
 * LifecycleSubscriber, which subscribes to the source and is also the subscription handed
 * downstream. Its subscription field is the shared state that decides whether later signals still
 * reach downstream.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class LifecycleFlowable<T> extends UpstreamFlowable<T, T> {

    private final CheckedConsumer<? super StreamSubscription> onSubscribeConsumer;
    private final CheckedLongConsumer onRequest;
    private final CheckedAction onCancelAction;

    public LifecycleFlowable(FlowableStream<T> source, CheckedConsumer<? super StreamSubscription> onSubscribeConsumer, CheckedLongConsumer onRequest1, CheckedAction onCancel) {
        super(source);
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onRequest = onRequest1;
        this.onCancelAction = onCancel;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> downstream) {
        // A new wrapper for each subscriber keeps callback state separate per subscription.
        source.subscribe(new LifecycleSubscriber<>(downstream, onSubscribeConsumer, onRequest, onCancelAction));
    }

    // Runs the lifecycle callbacks on subscribe, request and cancel before passing them on.
    static final class LifecycleSubscriber<T> implements FlowSubscriber<T>, StreamSubscription {

        final StreamSubscriber<? super T> downstream;

        final CheckedConsumer<? super StreamSubscription> onSubscribeConsumer;

        final CheckedAction onCancel;

        final CheckedLongConsumer onRequest;

        /**
         * Null until onSubscribe accepts an upstream, and the CANCELLED marker after cancel or
         * after a throwing subscribe callback.
         */
        StreamSubscription subscription;

        LifecycleSubscriber(StreamSubscriber<? super T> downstream, CheckedConsumer<? super StreamSubscription> onSubscribeConsumer, CheckedLongConsumer onRequest, CheckedAction onCancel) {
            this.downstream = downstream;
            this.onSubscribeConsumer = onSubscribeConsumer;
            this.onCancel = onCancel;
            this.onRequest = onRequest;
        }

        @Override
        public void onSubscribe(StreamSubscription subscription) {
            try {
                onSubscribeConsumer.accept(subscription);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                subscription.cancel();
                this.subscription = SubscriptionHelper.CANCELLED;
                EmptySubscription.error(e, downstream);
                return;
            }

            // validate rejects a second subscription when one is already stored, so the downstream
            // is wired up only once.
            if (SubscriptionHelper.validate(this.subscription, subscription)) {
                this.subscription = subscription;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            // Once cancelled, the downstream gets no further signals, so a late error goes to the
            // global error hook instead.
            if (subscription != SubscriptionHelper.CANCELLED) {
                downstream.onError(e);
            } else {
                ErrorHooks.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (subscription != SubscriptionHelper.CANCELLED) {
                downstream.onComplete();
            }
        }

        @Override
        public void request(long requested) {
            // A failing request callback is reported but does not block the request, which is
            // still forwarded upstream.
            try {
                onRequest.accept(requested);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                ErrorHooks.onError(e);
            }
            subscription.request(requested);
        }

        @Override
        public void cancel() {
            StreamSubscription s = subscription;
            if (s != SubscriptionHelper.CANCELLED) {
                // The marker is set before the callback runs, so a repeated cancel call finds it
                // and does nothing.
                subscription = SubscriptionHelper.CANCELLED;
                try {
                    onCancel.run();
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    ErrorHooks.onError(e);
                }
                s.cancel();
            }
        }
    }
}
