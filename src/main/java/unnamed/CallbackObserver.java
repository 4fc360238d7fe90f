/*
 * Forwards each Observer signal to one of four callbacks supplied at construction. The upstream
 * Disposable is stored as this object's own AtomicReference value. A terminal signal swaps in
 * DISPOSED before its callback runs, so any signal arriving afterwards is dropped or only
 * reported. An exception thrown by a callback goes to ErrorHandler.onError and is then routed into
 * onError or to ErrorReporter, so it is not silently lost.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, CustomErrorHandling {
    private static final long serialVersionUID = -7251123623727029452L;
    final Consumer<? super T> onNextConsumer;
    final Consumer<? super Throwable> onErrorConsumer;
    final Action onCompleteAction;
    final Consumer<? super Disposable> onSubscribeConsumer;

    public CallbackObserver(final Consumer<? super T> onNext, final Consumer<? super Throwable> onError, final Action onComplete, final Consumer<? super Disposable> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // setOnce accepts only the first Disposable; a second subscription leaves the stored one
        // in place.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                // Passes this observer rather than d, so the callback can cancel through
                // dispose().
                this.onSubscribeConsumer.accept(this);
            }
            catch (final Throwable ex) {
                ErrorHandler.onError(ex);
                // d is disposed but the reference still holds d rather than DISPOSED, so
                // isDisposed() is false and the onError call below still reaches the error
                // consumer.
                d.dispose();
                this.onError(ex);
            }
        }
    }

    @Override
    public void onNext(final T value) {
        if (!this.isDisposed()) {
            try {
                this.onNextConsumer.accept(value);
            }
            catch (final Throwable ex) {
                ErrorHandler.onError(ex);
                ((Disposable)this.get()).dispose();
                this.onError(ex);
            }
        }
    }

    @Override
    public void onError(final Throwable e) {
        if (!this.isDisposed()) {
            // Marks the observer terminated before the consumer runs, so a reentrant onNext or
            // onComplete from inside the consumer is ignored.
            this.lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(e);
            }
            catch (final Throwable ex) {
                ErrorHandler.onError(ex);
                // Keeps both the original error and the consumer's own failure in one report.
                final Throwable[] suppressed = { e, ex };
                ErrorReporter.report(new CompositeException(suppressed));
            }
        }
        else {
            // An error arriving after termination or disposal is reported instead of being passed
            // to the consumer.
            ErrorReporter.report(e);
        }
    }

    @Override
    public void onComplete() {
        if (!this.isDisposed()) {
            this.lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            }
            catch (final Throwable ex) {
                ErrorHandler.onError(ex);
                ErrorReporter.report(ex);
            }
        }
    }

    @Override
    public void dispose() {
        // Swaps in DISPOSED and disposes whatever upstream Disposable was held.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return this.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public boolean hasCustomOnError() {
        // Returns false only when the error consumer is the shared Functions.ON_ERROR_MISSING
        // instance.
        return this.onErrorConsumer != Functions.ON_ERROR_MISSING;
    }
}
