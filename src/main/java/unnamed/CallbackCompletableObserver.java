/*
 * Runs a user action when a completable source finishes and routes its error to a consumer,
 * holding the upstream Disposable in its own atomic reference. onSubscribe stores the upstream
 * once. onComplete and onError run their callback, send any non-fatal failure it throws to
 * RxPlugins.onError, then mark the reference DISPOSED so isDisposed reports true. With the
 * one-argument constructor the observer is its own error consumer and wraps errors in
 * OnErrorNotImplementedException.
 */
package unnamed;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackCompletableObserver
    extends AtomicReference<Disposable>
    implements ErrorAwareObserver, Disposable, ThrowingConsumer<Throwable>, TerminalObserver {

    private static final long serialVersionUID = -4361286194466301354L;

    final ThrowingConsumer<? super Throwable> onError;

    final ThrowingAction onComplete;

    @Override
    public void accept(Throwable d) throws Exception {
        reportError(d);
    }

    public CallbackCompletableObserver(ThrowingAction onComplete) {
        // Using this as the consumer makes accept forward to reportError, and hasCustomOnError
        // then returns false.
        this.onError = this;
        this.onComplete = onComplete;
    }

    public CallbackCompletableObserver(ThrowingConsumer<? super Throwable> onError, ThrowingAction onComplete) {
        this.onError = onError;
        this.onComplete = onComplete;
    }

    public void reportError(Throwable error) {
        RxPlugins.onError(new OnErrorNotImplementedException(error));
    }

    @Override
    public void onComplete() {
        try {
            onComplete.run();
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            RxPlugins.onError(e);
        }

        // The reference is set only after the callback has returned or its failure has been
        // reported, so isDisposed stays false while the callback runs.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            RxPlugins.onError(ex);
        }

        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public boolean hasCustomOnError() {
        return onError != this;
    }
}
