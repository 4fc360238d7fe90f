/*
 * Extends ThresholdConfig with three optional security providers. Each getter falls back to
 * getDefaultProvider() when its field is null. Setters can run at any time, and setting null
 * restores the fallback.
 */
package unnamed;

import java.security.Provider;
import java.security.SecureRandom;

/**
 * Configuration of three providers that fall back to the default provider when unset.
 */
public final class ProviderConfiguration
    extends ThresholdConfig
{
    private Provider primaryProvider;
    private Provider secondaryProvider;
    private Provider tertiaryProvider;

    public ProviderConfiguration()
    {
        // With every argument null, all three getters return the default provider until a setter
        // is called.
        this(null, null, null, null, null);
    }

    public ProviderConfiguration(Provider bc, Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider, SecureRandom random)
    {
        // bc and random go to ThresholdConfig; the three providers below are stored as given, and
        // null is allowed.
        super(bc, random);
        
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    public void setPrimaryProvider(Provider primaryProvider)
    {
        this.primaryProvider = primaryProvider;
    }

    public Provider getPrimaryProvider()
    {
        // If setPrimaryProvider(null) was called, this returns getDefaultProvider(); otherwise it
        // returns the stored provider.
        return (primaryProvider != null) ? primaryProvider : getDefaultProvider();
    }

    public void setSecondaryProvider(Provider secondaryProvider)
    {
        this.secondaryProvider = secondaryProvider;
    }

    public Provider getSecondaryProvider()
    {
        // Resolved the same way as the primary provider: the stored value if set, otherwise the
        // default.
        return (secondaryProvider != null) ? secondaryProvider : getDefaultProvider();
    }

    public void setTertiaryProvider(Provider tertiaryProvider)
    {
        this.tertiaryProvider = tertiaryProvider;
    }

    public Provider getTertiaryProvider()
    {
        // A null field falls back to the default provider, so this never returns the stored null.
        return (tertiaryProvider != null) ? tertiaryProvider : getDefaultProvider();
    }
}
