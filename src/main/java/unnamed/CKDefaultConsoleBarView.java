/*
 * Defers building the source until subscription: each subscribe calls supplier, rejects a null
 * result with the given message, and subscribes the observer to the returned source. If the call
 * throws, FatalErrors.throwIfFatal runs and the error is then reported to the observer through
 * EmptyDisposable.error.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class CKDefaultConsoleBarView<T> extends VecNLETimeSpaceNodeSPtr_reserve<T> {

    final Callable<? extends CustomTabsClient23<? extends T>> supplier;

    public CKDefaultConsoleBarView(Callable<? extends CustomTabsClient23<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual( UnicodeExtensionKeys3<? super T> observer ) {

        CustomTabsClient23<? extends T> ms;

        try {
            ms = NullChecks.requireNonNull( supplier.call(), "The singleSupplier returned a null SingleSource" );
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        ms.subscribe( observer );
    }
}
