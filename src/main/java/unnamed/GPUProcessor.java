/*
 * Wraps a single-value source so that any error it signals is first handed to a side consumer and
 * only then forwarded downstream. Subscribing wraps the downstream observer in an inner observer
 * that passes subscription handles and success values through unchanged. Only the error path adds
 * work.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class GPUProcessor<T> extends AbstractSingle<T> {
    final SingleProducer<T> source;
    final ValueConsumer<? super Throwable> onErrorConsumer;

    public GPUProcessor(SingleProducer<T> source, ValueConsumer<? super Throwable> onErrorConsumer) {
        this.source = source;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override // unnamed.AbstractSingle
    protected final void subscribeActual(SingleResultObserver<? super T> observer) {
        // Each subscription gets its own forwarding observer bound to that downstream, and the
        // source does the actual producing.
        this.source.subscribe(new ErrorForwardingObserver(observer));
    }

    // Hands errors to the consumer first, then passes them downstream.
    final class ErrorForwardingObserver implements SingleResultObserver<T> {
        private final SingleResultObserver<? super T> downstream;

        ErrorForwardingObserver(SingleResultObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override // unnamed.SingleResultObserver
        public final void onSubscribe(SubscriptionHandle handle) {
            this.downstream.onSubscribe(handle);
        }

        @Override // unnamed.SingleResultObserver
        public final void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        @Override // unnamed.SingleResultObserver
        public final void onError(Throwable error) {
            // Defaults to the original error, so downstream sees it unchanged when the consumer
            // returns normally.
            Throwable result = error;
            try {
                GPUProcessor.this.onErrorConsumer.accept(error);
            } catch (Throwable consumerError) {
                FatalErrors.throwIfFatal(consumerError);
                // If the consumer itself throws a non-fatal error, both failures are merged so
                // downstream still receives the original error alongside the consumer's.
                result = new CompositeException(result, consumerError);
            }
            this.downstream.onError(result);
        }
    }
}
