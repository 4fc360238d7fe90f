/*
 * An operator on a completion source: completion passes straight through, and a predicate decides
 * whether an error becomes completion. Subscribing wraps the downstream observer in an inner
 * observer, and that observer's onError reads the predicate held by the outer instance.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

// Completes instead of failing when the predicate accepts the error.
public final class ErrorFilterObservable extends CompletionTask {
    final ErrorPredicate<? super Throwable> predicate;
    final CompletionSource source;

    public ErrorFilterObservable(CompletionSource source, ErrorPredicate<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        // Each subscription gets its own inner observer, while all of them share the one
        // predicate.
        source.subscribe(new ErrorFilterObservable.ErrorFilterObserver(observer));
    }

    final class ErrorFilterObserver implements CompletionObserver {
        private final CompletionObserver downstream;

        ErrorFilterObserver(CompletionObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            boolean handled;
            try {
                handled = ErrorFilterObservable.this.predicate.test(error);
            } catch (Throwable predicateError) {
                FatalErrors.throwIfFatal(predicateError);
                this.downstream.onError(new CompositeException(new Throwable[]{error, predicateError}));
                return;
            }

            if(handled) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(error);
            }

        }

        @Override
        public void onSubscribe(SubscriptionHandle handle) {
            // The handle is passed on unchanged, so disposing downstream acts on the source
            // directly.
            this.downstream.onSubscribe(handle);
        }
    }

}
