/*
 * Wraps a store implementation that is looked up by type from the "X509Store" category and exposes
 * it through the Store interface. Each getInstance overload asks CertStoreFactory for the
 * implementation, then hands it to wrap, which casts it to StoreSpi, initialises it with the given
 * parameters and pairs it with the provider that supplied it. A lookup failure of
 * NoSuchAlgorithmException is rethrown as NoSuchStoreException carrying only its message. After
 * that, getMatches passes every query straight to the initialised implementation.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Collection;

import org.bouncycastle.x509.NoSuchStoreException;

public class CertificateStore
    implements Store
{
    private Provider  provider;
    private StoreSpi  spi;

    public Provider getProvider()
    {
        return provider;
    }

    @Override
    public Collection getMatches(Selector selector)
    {
        return spi.getMatches(selector);
    }

    public static CertificateStore getInstance(
        String     type,
        StoreParams  params,
        Provider provider)
        throws NoSuchStoreException
    {
        try
        {
            return wrap(CertStoreFactory.getStore("X509Store", type, provider), params);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new NoSuchStoreException(e.getMessage());
        }
    }

    public static CertificateStore getInstance(
        String     type,
        StoreParams  params,
        String     provider)
        throws NoSuchStoreException, NoSuchProviderException
    {
        // The provider name is resolved first, and a NoSuchProviderException from findProvider
        // propagates unchanged before any store lookup happens.
        return getInstance(type, params, CertStoreFactory.findProvider(provider));
    }

    public static CertificateStore getInstance(
        String     type,
        StoreParams  params)
        throws NoSuchStoreException
    {
        try
        {
            return wrap(CertStoreFactory.getStore("X509Store", type), params);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new NoSuchStoreException(e.getMessage());
        }
    }

    private static CertificateStore wrap(CertStoreFactory.StoreResult result, StoreParams params)
    {
        // The looked-up implementation must be a StoreSpi, or this cast fails.
        StoreSpi theSpi = (StoreSpi)result.getSpi();

        // Initialising here, before the instance exists, means getMatches never reaches an
        // uninitialised implementation through this class.
        theSpi.init(params);

        return new CertificateStore(result.getProvider(), theSpi);
    }


    /**
     * Private, so wrap is the only place that creates instances.
     */
    private CertificateStore(Provider provider, StoreSpi spi)
    {
        this.provider = provider;
        this.spi = spi;
    }
}
