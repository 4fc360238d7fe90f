/*
 * Defers building the source: each subscription calls the stored supplier afresh and subscribes
 * the observer to what it returns.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class CompletableDefer extends HomeFeaturedOfferViewModel {

    final Callable<? extends PoiMapBaseFragment> setCustomHttpHeaders;

    public CompletableDefer(Callable<? extends PoiMapBaseFragment> supplier) {
        this.setCustomHttpHeaders = supplier;
    }

    @Override
    protected void isCompatVectorFromResourcesEnabled(getFirstNonAnchor observer) {
        PoiMapBaseFragment c;

        try {
            c = getDefaultSegmentedButtonColorsmaterial3_release.setCustomHttpHeaders(setCustomHttpHeaders.call(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable e) {
            maybeObtainChunkIndex.getJSHierarchy(e);
            // EmptyDisposable.error sends onSubscribe before onError, so the observer still
            // receives a disposable first.
            EmptyDisposable.error(e, observer);
            return;
        }

        // Reached only if neither call threw.
        c.setCustomHttpHeaders(observer);
    }

}
