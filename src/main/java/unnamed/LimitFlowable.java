/*
 * On each subscription, wraps the downstream subscriber in a LimitOperator.LimitSubscriber with
 * the stored limit and subscribes it to the source.
 */
package unnamed;

public final class LimitFlowable<T> extends BaseFlowable<T> {
    final StreamPublisher<T> source;

    final long limit;

    public LimitFlowable(StreamPublisher<T> source, long limit) {
        this.source = source;
        this.limit = limit;
    }

    @Override
    protected void subscribeActual(StreamSubscriber<? super T> s) {
        source.subscribe(new LimitOperator.LimitSubscriber<>(s, limit));
    }
}
