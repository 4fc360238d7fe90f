/*
 * Runs a consumer on each terminal event of a wrapped source before that event reaches the
 * subscriber. Subscribing wraps the observer in ErrorConsumerObserver and hands that wrapper to
 * the source through setCustomHttpHeaders. The consumer gets the Throwable on error and null on
 * completion, and a failure inside it changes what downstream receives.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class ErrorConsumerObservable extends HomeFeaturedOfferViewModel {
    final PoiMapBaseFragment source;
    final setFileCacheFactory<? super Throwable> onErrorConsumer;

    public ErrorConsumerObservable(PoiMapBaseFragment observableSource, setFileCacheFactory<? super Throwable> onErrorConsumer) {
        this.source = observableSource;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    protected void isCompatVectorFromResourcesEnabled(getFirstNonAnchor observer) {
        this.source.setCustomHttpHeaders(new ErrorConsumerObserver(observer));
    }

    /** Hands the error (or null on completion) to the consumer before forwarding the event downstream. */
    final class ErrorConsumerObserver implements getFirstNonAnchor {
        private final getFirstNonAnchor downstream;

        ErrorConsumerObserver(getFirstNonAnchor actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(getChildren s) {
            this.downstream.onSubscribe(s);
        }

        @Override
        public void onError(Throwable e) {
            Throwable composite;
            try {
                ErrorConsumerObservable.this.onErrorConsumer.accept(e);
                composite = e;
            } catch (Throwable err) {
                maybeObtainChunkIndex.getJSHierarchy(err);
                composite = new CompositeException(new Throwable[]{e, err});
            }
            this.downstream.onError(composite);
        }

        @Override
        public void onComplete() {
            try {
                ErrorConsumerObservable.this.onErrorConsumer.accept(null);
            } catch (Throwable err) {
                maybeObtainChunkIndex.getJSHierarchy(err);
                this.downstream.onError(err);
                return;
            }
            this.downstream.onComplete();
        }
    }
}
