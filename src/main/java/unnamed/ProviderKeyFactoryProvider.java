/*
 * Implements KeyFactoryProvider by requesting KeyFactory and AlgorithmParameters objects from the
 * single Provider given at construction, so no other installed provider is consulted. An algorithm
 * that provider lacks surfaces as NoSuchAlgorithmException.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public class ProviderKeyFactoryProvider implements KeyFactoryProvider
{
    protected final Provider provider;

    public ProviderKeyFactoryProvider(Provider provider)
    {
        this.provider = provider;
    }

    @Override
    public KeyFactory getKeyFactory(String algorithm)
            throws NoSuchAlgorithmException
    {
        return KeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public AlgorithmParameters getAlgorithmParameters(String algPg)
            throws NoSuchAlgorithmException
    {
        return AlgorithmParameters.getInstance(algPg, provider);
    }
}
