/*
 * Wraps a ValueSource so that each result is first handed to a consumer as a (value, null) or
 * (null, error) pair and then forwarded to the downstream observer, through an inner observer made
 * per subscription.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

/**
 * Calls a consumer with the current item or Throwable before passing it to the downstream.
 *
 * @param <T> the value type
 */
public final class ConsumingSingle<T> extends BaseSingle<T> {
    final ValueSource<T> source;
    final ValueErrorConsumer<? super T, ? super Throwable> consumer;

    public ConsumingSingle(ValueSource<T> source, ValueErrorConsumer<? super T, ? super Throwable> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    protected void subscribeActual(final ValueObserver<? super T> observer) {
        source.subscribe(new ConsumingObserver(observer));
    }

    final class ConsumingObserver implements ValueObserver<T> {
        private final ValueObserver<? super T> downstream;

        ConsumingObserver(ValueObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            try {
                // If the consumer throws, the value is not delivered; after the
                // ErrorUtil.throwIfFatal check, the consumer's exception goes to onError instead.
                consumer.accept(value, null);
            } catch (Throwable ex) {
                ErrorUtil.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            try {
                consumer.accept(null, e);
            } catch (Throwable ex) {
                ErrorUtil.throwIfFatal(ex);
                // The original error is not dropped: both are combined, original first, and sent
                // on together.
                e = new CompositeException(e, ex);
            }
            downstream.onError(e);
        }
    }

}
