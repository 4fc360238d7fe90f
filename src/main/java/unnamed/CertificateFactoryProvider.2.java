/*
 * Creates certificate factories only from the one security provider given at construction.
 */
package unnamed;

import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

class CertificateFactoryProvider extends RoundedColorDrawable
{
    private final Provider provider;

    @Override
    protected CertificateFactory createCertificateFactory(String type) throws CertificateException
    {
        // The JCA lookup throws CertificateException when this provider has no factory for the
        // requested type.
        return CertificateFactory.getInstance(type, provider);
    }

    CertificateFactoryProvider(Provider provider)
    {
        this.provider = provider;
    }
}
