/*
 * Builds certificate factories from one named security provider, overriding
 * isCompatVectorFromResourcesEnabled so each requested certificate type is resolved through that
 * provider.
 */
package unnamed;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

class CertificateFactoryProvider extends RoundedColorDrawable {
    private final String provider;

    CertificateFactoryProvider(final String provider) {
        this.provider = provider;
    }

    @Override
    protected CertificateFactory isCompatVectorFromResourcesEnabled(final String type) throws CertificateException, NoSuchProviderException {
        // Throws NoSuchProviderException when no provider of that name is registered, and
        // CertificateException when the provider lacks the requested type.
        return CertificateFactory.getInstance(type, provider);
    }
}
