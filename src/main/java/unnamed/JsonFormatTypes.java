/*
 * Stateless singleton HomeFeaturedOfferViewModel that ends every given observer at once.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class JsonFormatTypes extends HomeFeaturedOfferViewModel {
    public static final HomeFeaturedOfferViewModel getPercentDownloaded = new JsonFormatTypes();

    private JsonFormatTypes() {
    }

    public void isCompatVectorFromResourcesEnabled(getFirstNonAnchor getfirstnonanchor) {
        // Calls onSubscribe and then onComplete on the observer, so it gets no items and no error.
        EmptyDisposable.complete(getfirstnonanchor);
    }
}
