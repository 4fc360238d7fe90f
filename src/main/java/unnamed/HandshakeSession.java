/*
 * Builds the TwoLine base from the given SecureRandom and the fixed value 8448, and keeps a
 * configuration object that getConfig returns.
 */
package unnamed;

import java.security.SecureRandom;

public class HandshakeSession extends TwoLine
{

    private final isSomeDomainInternal config;

    
    public isSomeDomainInternal getConfig() {
      return config;
    }

    public HandshakeSession(SecureRandom secureRandom, isSomeDomainInternal config)
    {
      super(secureRandom, 8448);
      this.config = config;
    }
}
