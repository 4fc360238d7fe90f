/*
 * Forwards a Single's one success value or error to two consumers, and acts as the Disposable for
 * that subscription. The upstream Disposable lives in the AtomicReference this class extends:
 * onSubscribe stores it once, and each terminal event swaps in DISPOSED before running its
 * callback. Exceptions thrown by a callback are rethrown only if fatal; otherwise they go to
 * RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link SingleObserver} that calls its {@link io.reactivex.functions.Consumer} on inner events.
 *
 * @param <T> the emitted value type
 */
public final class CallbackSingleObserver<T> extends AtomicReference<Disposable>
        implements SingleObserver<T>, Disposable, HasCustomOnError {

    private static final long serialVersionUID = -7012088219455310787L;

    final Consumer<? super T> onSuccessConsumer;

    final Consumer<? super Throwable> onErrorConsumer;

    /**
     * Constructs a CallbackSingleObserver with two callbacks.
     *
     * @param onSuccessConsumer The callback for success event
     * @param onErrorConsumer   The callback for error event
     */
    public CallbackSingleObserver(Consumer<? super T> onSuccessConsumer,
                                  Consumer<? super Throwable> onErrorConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public void onError(Throwable e) {
        // Marked terminated before the callback runs, so isDisposed already reads true inside it.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable e2) {
            Exceptions.throwIfFatal(e2);
            // Wrapping both errors keeps the original error visible alongside the callback's
            // failure.
            RxJavaPlugins.onError(new CompositeException(e, e2));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Only the first Disposable is kept; if one is already held, including DISPOSED after
        // dispose(), the incoming one is disposed instead.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onSuccess(T value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccessConsumer.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // A failing success callback has no error callback to fall back on, so it goes
            // straight to the global handler.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
            // Swaps in DISPOSED and disposes whatever was held; later calls find DISPOSED and do
            // nothing.
            DisposableHelper.dispose(this);
        }

    @Override
    public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

    @Override
    public boolean hasCustomOnError() {
            // True unless the error callback is Functions.ON_ERROR_MISSING.
            return onErrorConsumer != Functions.ON_ERROR_MISSING;
        }
}
