/*
 * Wraps a source so each subscribing observer is first transformed by the mapper and the result is
 * subscribed to the source; a NullPointerException propagates, while any other failure goes to
 * FatalErrors.throwIfFatal and then ErrorReporter.onError.
 */
package unnamed;

public final class CAudioUsage extends HomeFeaturedOfferViewModel
{

    final PoiMapBaseFragment source;

    final ObserverOperator mapper;

    public CAudioUsage(PoiMapBaseFragment source, ObserverOperator mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual( DownstreamObserver observer ) {
        try {
            DownstreamObserver downstream = mapper.apply( observer );
            source.subscribe(downstream);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal( e );
            ErrorReporter.onError(e);
        }
    }
}
