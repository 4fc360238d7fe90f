/*
 * Turns a source publisher into a flow of R through a mapper that yields publishers per item. Each
 * subscription first offers the source, subscriber and mapper to ScalarFlowSupport, and only if
 * that declines does it subscribe the source through a ConcatMapSupport subscriber built from the
 * mapper, prefetch and error mode.
 */
package unnamed;

import io.reactivex.internal.util.ErrorMode;

public final class ErrorModeFlatMap<T, R> extends AbstractFlow<R> {

    final FlowFunction<? super T, ? extends FlowPublisher<? extends R>> mapper;
    final ErrorMode errorMode;
    final FlowPublisher<T> source;
    final int prefetch;

    public ErrorModeFlatMap(FlowPublisher<T> source,
                              FlowFunction<? super T, ? extends FlowPublisher<? extends R>> mapper,
                              int prefetch, ErrorMode errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
    }

    @Override
    protected void subscribeActual(FlowSubscriber<? super R> s) {
        // Scalar sources are handled directly without an inner subscriber
        if (ScalarFlowSupport.trySubscribeScalar(source, s, mapper)) {
            // A true result means the scalar path has already served s, so the source must not
            // also be subscribed.
            return;
        }
        // Prefetch and errorMode are passed through here without any check in this class.
        source.subscribe(ConcatMapSupport.createSubscriber(s, mapper, prefetch, errorMode));
    }
}
