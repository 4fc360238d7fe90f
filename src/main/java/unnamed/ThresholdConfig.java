/*
 * Carries a security provider and a random source; either may be null, and both can be replaced
 * through the setters after construction.
 */
package unnamed;

import java.security.Provider;
import java.security.SecureRandom;

public class ThresholdConfig
{
    private Provider provider;
    private SecureRandom random;

    public ThresholdConfig()
    {
        this(null, null);
    }


    public ThresholdConfig(Provider provider, SecureRandom random)
    {
        this.provider = provider;
        this.random = random;
    }

    public Provider getProvider()
    {
        return this.provider;
    }

    public void setProvider(Provider provider)
    {
        this.provider = provider;
    }

    /**
     * When no random source has been set, each call builds a new SecureRandom instead of storing
     * one, so two such calls return different instances.
     */
    public SecureRandom getRandom()
    {
        if (this.random == null)
            return new SecureRandom();
        else
            return this.random;
    }

    public void setRandom(SecureRandom random)
    {
        this.random = random;
    }
}
