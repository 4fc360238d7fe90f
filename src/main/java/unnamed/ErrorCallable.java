/*
 * Creates a source that, on each subscription, asks the supplier for a throwable and signals it as
 * an error without emitting any value.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

public final class ErrorCallable<T> extends BringIntoViewRequester_CC<T> {
    final Callable<? extends Throwable> errorSupplier;

    public ErrorCallable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void getPercentDownloaded(refreshLocked<? super T> observer) {
        Throwable error;
        try {
            // The result goes through this check with a null-throwable message; if the supplier or
            // the check throws, that exception becomes the error instead.
            error = getDefaultSegmentedButtonColorsmaterial3_release.setCustomHttpHeaders(this.errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable ex) {
            error = ex;
            maybeObtainChunkIndex.getJSHierarchy(error);
        }
        EmptySubscription.error(error, observer);
    }
}
