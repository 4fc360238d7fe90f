/*
 * Runs the stored Runnable once per subscription, then signals completion, or the error it threw.
 */
package unnamed;

public final class CompletableFromRunnable extends HomeFeaturedOfferViewModel {

    final Runnable getJSHierarchy;

    public CompletableFromRunnable(Runnable runnable) {
        this.getJSHierarchy = runnable;
    }

    @Override
    protected void isCompatVectorFromResourcesEnabled(getFirstNonAnchor observer) {
        getChildren d = getChipDrawable.getAuthRequestContext();
        // Sent before running so the observer can dispose early; that cannot stop the run, only
        // its terminal signal.
        observer.onSubscribe(d);

        try {
            getJSHierarchy.run();
        } catch (Throwable e) {
            maybeObtainChunkIndex.getJSHierarchy(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            }

            return;
        }

        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }

}
