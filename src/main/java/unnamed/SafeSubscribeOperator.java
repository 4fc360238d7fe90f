/*
 * Wraps each downstream subscriber in a SafeSubscriber before subscribing it to the upstream
 * source. The wrapper passes itself downstream as the subscription and forwards requests, items
 * and terminal signals unchanged. On cancel, error or completion it swaps both references for
 * EmptyComponent placeholders.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EmptyComponent;

public final class SafeSubscribeOperator<T> extends AbstractUpstreamFlowable<T, T> {

    public SafeSubscribeOperator(FlowableSource<T> parent) {
        super(parent);
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> observer) {
        source.subscribe(new SafeSubscriber<>(observer));
    }

    // Drops its references to upstream and downstream once cancelled or terminated.
    static final class SafeSubscriber<T> implements FlowSubscriber<T>, StreamSubscription {

        StreamSubscriber<? super T> downstream;
        StreamSubscription upstream;

        SafeSubscriber(StreamSubscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void request(long n) {
            // This needs onSubscribe to have run first, because upstream is null until then.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // upstream is read before it is replaced, so the real subscription is still cancelled,
            // while any request that arrives afterwards goes to the empty placeholder.
            StreamSubscription s = upstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asSubscriber();
            s.cancel();
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            // validate accepts s only while upstream is still null; on a second onSubscribe it
            // cancels the new s and keeps the first one.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // downstream is captured before it is replaced, so this terminal signal reaches the
            // real subscriber and any later signal goes to the empty one.
            StreamSubscriber<? super T> actual = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asSubscriber();
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            StreamSubscriber<? super T> actual = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asSubscriber();
            actual.onComplete();
        }

    }

}
