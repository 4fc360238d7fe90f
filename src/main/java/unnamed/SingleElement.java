/*
 * Reduces a ValueSource to one result. Each onNext overwrites the held value, so on completion the
 * last item goes to onSuccess. If there was no item, the default value goes instead, and with
 * neither an error is signalled. The inner observer sits between source and downstream and hands
 * itself to downstream as the disposable, forwarding dispose calls upstream. Upstream is set to
 * DISPOSED on either terminal signal so isDisposed reports true afterwards.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

/**
 * Signals the last item of the source, or the default item if the source is empty.
 *
 * @param <T> the value type of the element
 */
public final class SingleElement<T> extends AbstractSingle<T> {

    final ValueSource<T> source;

    final T defaultValue;

    public SingleElement(ValueSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(UnicodeExtensionKeys3<? super T> observer) {
        // Each subscription gets its own observer, so held values are never shared between
        // subscribers.
        source.subscribe(new ElementObserver<>(observer, defaultValue));
    }

    static final class ElementObserver<T> implements CustomTabsClient25<T>, DisposableHandle {
        final UnicodeExtensionKeys3<? super T> downstream;

        final T defaultValue;

        DisposableHandle upstream;

        /**
         * Last item seen so far; null means no item has arrived yet.
         */
        T value;

        ElementObserver(UnicodeExtensionKeys3<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // validate accepts only the first subscription, so a repeated onSubscribe is not
            // forwarded to downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            this.value = value;
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            // Drops the held item so it is not kept alive after the error.
            value = null;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Marked disposed before signalling, so isDisposed is already true inside downstream
            // callbacks.
            upstream = DisposableHelper.DISPOSED;

            T v = value;
            // Example: items 1, 2, 3 give onSuccess(3). An empty source with default 0 gives
            // onSuccess(0), and with a null default it gives NoSuchElementException.
            if (v != null) {
                value = null;
                downstream.onSuccess(v);
            } else {
                v = defaultValue;

                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }
    }
}
