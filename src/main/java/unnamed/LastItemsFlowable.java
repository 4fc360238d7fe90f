/*
 * Holds each upstream item back until count newer items have arrived, so the final count items
 * never reach downstream. The inner subscriber is the buffer itself, as an ArrayDeque. It is also
 * the subscription handed downstream, and it forwards request and cancel upstream. While the
 * buffer is filling, each item asks upstream for one extra item to make up for the one it keeps.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.ArrayDeque;

public final class LastItemsFlowable<T> extends UpstreamFlowable<T, T> {
    final int count;

    public LastItemsFlowable(BaseFlowable<T> source, int count) {
        super(source);
        this.count = count;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> subscriber) {
        source.subscribe((FlowSubscriber<T>) new LastItemsSubscriber<T>(subscriber, count));
    }

    static final class LastItemsSubscriber<T> extends ArrayDeque<T> implements FlowSubscriber<T>, StreamSubscription {
        private static final long serialVersionUID = -3807491841935125653L;
        final StreamSubscriber<? super T> downstream;
        final int count;

        StreamSubscription upstream;

        LastItemsSubscriber(StreamSubscriber<? super T> actual, int count) {
            super(count);
            this.downstream = actual;
            this.count = count;
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T item) {
            // With count 2 and items a, b, c: a and b fill the buffer and each requests one more,
            // then c emits a. Anything still buffered is dropped on completion.
            if (count == size()) {
                downstream.onNext(poll()); //将队列头部的元素 返回并移除
            } else {
                upstream.request(1);
            }
            offer(item);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
