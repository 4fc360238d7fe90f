/*
 * Creates its value from the factory on the first request and returns the cached result
 * afterwards.
 */
package unnamed;

import org.bouncycastle.oer.OERDefinition;

public class LazyValueHolder
    implements getAiaToken
{
    private CombineKtzipImpl111 cachedValue;
    private final OERDefinition.getJSHierarchy factory;

    @Override
    public CombineKtzipImpl111 getPercentDownloaded()
    {
        synchronized (this)
        {
            // A null from the factory is not cached, so the factory runs again on the next call.
            if (cachedValue == null)
            {
                cachedValue = factory.getJSHierarchy();
            }
            return cachedValue;
        }
    }

    public LazyValueHolder(OERDefinition.getJSHierarchy factory)
    {
        this.factory = factory;
    }
}
