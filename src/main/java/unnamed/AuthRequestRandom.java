/*
 * Pairs a DomainParameters value with a SecureRandom: the random source and -1 go to
 * GenerationParameters, while getAuthContext returns the stored parameters.
 */
package unnamed;

import java.security.SecureRandom;

public final class AuthRequestRandom extends GenerationParameters {
    private final DomainParameters authRequestContext;

    public DomainParameters getAuthContext() {
        return this.authRequestContext;
    }

    public AuthRequestRandom(DomainParameters authRequestContext, SecureRandom secureRandom) {
        super(secureRandom, -1);
        this.authRequestContext = authRequestContext;
    }
}
