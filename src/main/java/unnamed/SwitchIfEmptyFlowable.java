/*
 * One subscriber serves both the source and other, and an empty flag decides what completion does.
 * The flag is cleared by the first item or by the first completion. So if other is subscribed, its
 * completion is forwarded downstream, and a second switch never happens. Errors from either
 * publisher go straight to downstream.
 */
package unnamed;

/**
 * 如果上游 Subscriber 没有事件，则切换为 other。
 * <p>
 * 其实就是当上游 onComplete 时，需要订阅 other。
 */
public final class SwitchIfEmptyFlowable<T> extends UpstreamFlowable<T, T> {
    final StreamPublisher<? extends T> other;

    public SwitchIfEmptyFlowable(BaseFlowable<T> source, StreamPublisher<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> subscriber) {
        SwitchIfEmptySubscriber<T> parent = new SwitchIfEmptySubscriber<>(subscriber, other);
        // Downstream gets the arbiter before the source is subscribed, so its onSubscribe comes
        // ahead of any item. The arbiter later receives the source's and then other's subscription
        // through onSubscribe.
        subscriber.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    static final class SwitchIfEmptySubscriber<T> implements FlowSubscriber<T> {
        final StreamSubscriber<? super T> downstream;
        final SwitchingSubscription arbiter;
        final StreamPublisher<? extends T> other;

        boolean empty;

        SwitchIfEmptySubscriber(StreamSubscriber<? super T> actual, StreamPublisher<? extends T> other) {
            this.downstream = actual;
            this.other = other;
            this.empty = true;
            this.arbiter = new SwitchingSubscription();
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            arbiter.setSubscription(s);
        }

        @Override
        public void onNext(T t) {
            if (empty) {
                empty = false;
            }
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // The flag is cleared before subscribing other, so other's own completion takes the
            // else branch, even when other is empty too.
            if (empty) {
                empty = false;

                // 此处传入的是this，说明继续用当前的 SwitchIfEmptySubscriber 订阅
                other.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }
    }
}
