/*
 * Passes each anchor it receives through the overridden hook to the fragment given at
 * construction, with no logic of its own.
 */
package unnamed;

public final class AutomaticAnalyticsLoggerPurchaseLoggingParameters extends HomeFeaturedOfferViewModel
{
    final PoiMapBaseFragment fragment;

    public AutomaticAnalyticsLoggerPurchaseLoggingParameters( PoiMapBaseFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    protected void isCompatVectorFromResourcesEnabled( final getFirstNonAnchor anchor )
    {
        this.fragment.setCustomHttpHeaders( anchor );
    }
}
