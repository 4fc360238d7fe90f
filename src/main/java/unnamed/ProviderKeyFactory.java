/*
 * Creates KeyFactory instances from a single named security provider that is fixed at
 * construction.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

class ProviderKeyFactory implements KeyFactoryCreator {
    private final String provider;

    ProviderKeyFactory(String provider) {
        this.provider = provider;
    }

    @Override
    public KeyFactory createKeyFactory(String algorithm) throws NoSuchProviderException, NoSuchAlgorithmException {
        // Throws NoSuchProviderException if the provider is not registered, and
        // NoSuchAlgorithmException if it lacks the algorithm.
        return KeyFactory.getInstance(algorithm, this.provider);
    }
}
