/*
 * Repeats a source under the control of a handler publisher, which the mapper builds from a
 * processor of completion signals. One ResubscribeSubscriber is reused for every source
 * subscription and is also the downstream's subscription. RepeatSubscriber subscribes to the
 * handler's publisher and subscribes the source again through that receiver for each handler item.
 * A source completion pulls one handler item and feeds the processor. A source error or a handler
 * termination ends the downstream, and cancelling either side cancels both.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Resubscribes to the source each time the Publisher returned by the handler emits an item.
 * The handler receives a signal of 0 every time the source completes.
 *
 * @param <T> the value type
 */
public final class RepeatWhenOperator<T> extends UpstreamFlowable<T, T> {

    final Mapper<? super FlowSource<Object>, ? extends SignalSource<?>> mapper;

    public RepeatWhenOperator(FlowSource<T> onSubscribe,
                              Mapper<? super FlowSource<Object>, ? extends SignalSource<?>> mapper) {
        super(onSubscribe);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(SignalSubscriber<? super T> downstream) {
        // The downstream is wrapped because both the source path and the handler path call it.
        SerializingSubscriber<T> serial = new SerializingSubscriber<T>(downstream);

        SignalProcessor<Object> signaller = BufferedProcessor.create(8).toSerialized();

        SignalSource<?> handled;

        try {
            // The raw Mapper cast lets the processor be passed as the handler's input. A throwable
            // from apply or from the null check goes to the downstream as an error, after
            // FatalErrors.throwIfFatal sees it first.
            handled = (SignalSource<?>) NullChecks.requireNonNull(((Mapper) mapper).apply(signaller), "handler returned a null Publisher");
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            EmptySubscription.error(ex, downstream);
            return;
        }

        RepeatSubscriber<T, Object> parent = new RepeatSubscriber<T, Object>(source);

        ResubscribeSubscriber<T> subscriber = new ResubscribeSubscriber<T>(serial, signaller, parent);

        // Must be set before the handler is subscribed and before the first onNext, since both can
        // reach source.subscribe(receiver) or receiver.cancel.
        parent.receiver = subscriber;

        downstream.onSubscribe(subscriber);

        handled.subscribe(parent);

        // Starts the first source subscription directly, with no handler item or demand; later
        // repeats need the handler to emit.
        parent.onNext(0);
    }

    static final class ResubscribeSubscriber<T> extends WhenReceiver<T, Object> {

        private static final long serialVersionUID = -2680129890138081029L;

        ResubscribeSubscriber(SignalSubscriber<? super T> actual, SignalProcessor<Object> processor,
                              FlowSubscription subscription) {
            super(actual, processor, subscription);
        }

        @Override
        public void onError(Throwable e) {
            // Cancels the handler first so it cannot trigger another resubscription after the
            // error.
            subscription.cancel();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Source completion is never passed downstream; it asks the handler whether to repeat.
            resume(0);
        }
    }

    /**
     * Subscribes to the handler's Publisher and resubscribes to the source for each item it emits.
     *
     * @param <T> the value type of the main Publisher sequence
     * @param <U> the value type returned by the handler sequence
     */
    static final class RepeatSubscriber<T, U> extends AtomicInteger implements FlowSubscriber<Object>, FlowSubscription {

        private static final long serialVersionUID = 2827772011130406689L;

        final SignalSource<T> source;
        final AtomicReference<FlowSubscription> upstream;
        final AtomicLong requested;

        WhenReceiver<T, U> receiver;

        RepeatSubscriber(SignalSource<T> source) {
            this.source = source;
            this.upstream = new AtomicReference<FlowSubscription>();
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(FlowSubscription s) {
            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        }

        @Override
        public void onNext(Object o) {
            // Acts as a trampoline. If the source completes synchronously inside subscribe and the
            // handler emits at once, the nested call only moves the counter from 1 to 2.
            // decrementAndGet then returns 1, so this loop subscribes again instead of recursing.
            if (getAndIncrement() == 0) {
                for (; ; ) {
                    // The upstream is marked cancelled by cancel(), which downstream cancellation
                    // and every termination path reach, so no resubscription follows them.
                    if (SubscriptionHelper.isCancelled(upstream.get())) {
                        return;
                    }

                    source.subscribe(receiver);

                    if (decrementAndGet() == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            receiver.cancel();
            // receiver.cancel stops the current source subscription and the handler before the
            // error is delivered.
            receiver.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            receiver.cancel();
            receiver.downstream.onComplete();
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
        }
    }

    abstract static class WhenReceiver<T, U> extends SubscriptionSwitcher implements FlowSubscriber<T> {

        private static final long serialVersionUID = -5604623027276966720L;

        protected final SignalSubscriber<? super T> downstream;
        protected final SignalProcessor<U> processor;
        protected final FlowSubscription subscription;

        /**
         * Counts items delivered by the current source subscription only; resume resets it for the
         * next round.
         */
        private long produced;

        WhenReceiver(SignalSubscriber<? super T> downstream, SignalProcessor<U> processor, FlowSubscription subscription) {
            this.downstream = downstream;
            this.processor = processor;
            this.subscription = subscription;
        }

        @Override
        public final void onSubscribe(FlowSubscription s) {
            setSubscription(s);
        }

        @Override
        public final void onNext(T t) {
            produced++;

            downstream.onNext(t);
        }

        /**
         * Before repeating, hands the items of the finished round to the base class's produced and
         * resets the count, e.g. 3 items gives produced(3). It then requests one handler item
         * before pushing the signal, so a synchronous reply from the handler has demand to use.
         */
        protected final void resume(U signal) {
            long p = produced;
            if (p != 0L) {
                produced = 0L;
                produced(p);
            }

            subscription.request(1);

            processor.onNext(signal);
        }

        @Override
        public final void cancel() {
            super.cancel();
            // subscription is the RepeatSubscriber, so this also cancels the handler and stops the
            // resubscribe loop.
            subscription.cancel();
        }
    }
}
