/*
 * Delivers a single outcome to one two-argument callback, passing (value, null) on success and
 * (null, error) on failure. The instance is itself the AtomicReference holding the upstream
 * Disposable, so onSubscribe, dispose and isDisposed all work on that one slot.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultCallbackObserver<T> extends AtomicReference<Disposable> implements CallbackSingleObserver<T>, Disposable {

    private static final long serialVersionUID = 4943102778943297569L;

    final ResultCallback<? super T, ? super Throwable> consumer;

    public ResultCallbackObserver(ResultCallback<? super T, ? super Throwable> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Marks the slot DISPOSED before invoking the callback, so isDisposed reads true from
            // inside it. A callback exception goes to both handlers, and the reported exception
            // combines the original error with the callback failure.
            lazySet(DisposableHelper.DISPOSED);
            consumer.accept(null, e);
        } catch (Throwable ex) {
            ErrorHandler.handle(ex);
            ErrorReporter.report(new CompositeException(e, ex));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps the first Disposable; a later one is disposed instead of replacing it.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        try {
            lazySet(DisposableHelper.DISPOSED);
            consumer.accept(value, null);
        } catch (Throwable e) {
            ErrorHandler.handle(e);
            ErrorReporter.report(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
