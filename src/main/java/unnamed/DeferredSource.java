package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/**
 * Defers obtaining the {@link ItemSource} until an observer subscribes; each subscriber
 * gets the source returned by the supplier at that time.
 *
 * @param <T>
 *            the type of item emitted
 */
public final class DeferredSource<T> extends ObservableBase<T> {
    final Callable<? extends ItemSource<? extends T>> supplier;

    public DeferredSource(Callable<? extends ItemSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    /**
     * The supplier is called once per subscription. If it throws or returns null, the error goes
     * to the subscriber unless ErrorChecks.throwIfFatal rethrows it.
     */
    @Override
    public void subscribeActual(final SourceObserver<? super T> s) {
        ItemSource<? extends T> pub;
        try {
            pub = NullChecks.requireNonNull(supplier.call(), "null ObservableSource supplied");
        } catch (Throwable t) {
            ErrorChecks.throwIfFatal(t);
            EmptyDisposable.error(t, s);
            return;
        }

        pub.subscribe(s);
    }
}
