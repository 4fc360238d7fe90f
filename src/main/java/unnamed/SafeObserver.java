package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An Observer wrapper that disposes its upstream and the resource held by this reference
 * when a terminal event arrives.
 *
 * @param <T> the value type
 */
public final class SafeObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    private static final long serialVersionUID = -8612022020200669122L;
    final AtomicReference<Disposable> upstream = new AtomicReference<>();
    final Observer<? super T> downstream;

    /**
     * Constructs a SafeObserver by wrapping the given actual Observer.
     *
     * @param downstream the actual Observer to wrap, not null (not validated)
     */
    public SafeObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable; a repeated call disposes the new one, reports
        // a protocol violation and does not subscribe downstream again.
        if (DisposableHelper.setOnce(this.upstream, d)) {
            // Downstream gets this wrapper, so disposing it also releases the resource held by
            // setDisposable.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        // Resources are released before the terminal event is forwarded.
        dispose();
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        dispose();
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    /**
     * Sets the resource that is disposed together with this observer; a previously set one is disposed.
     *
     * @param disposable the resource to hold
     */
    public void setDisposable(Disposable disposable) {
        // If this reference is already disposed, the incoming resource is disposed at once.
        DisposableHelper.set(this, disposable);
    }
}
