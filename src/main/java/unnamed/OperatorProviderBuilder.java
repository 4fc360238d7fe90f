/*
 * Builds operators from either a certificate holder or key material by delegating to one
 * OperatorHelper kept per builder. The provider setters pass their choice to that same helper and
 * return the builder, so configuration calls can be chained before a build.
 */
package unnamed;

import java.security.Provider;
import java.security.cert.CertificateException;

import org.bouncycastle.operator.OperatorCreationException;

public class OperatorProviderBuilder
    implements OperatorProvider
{
    private OperatorHelper helper = new OperatorHelper();

    public OperatorProviderBuilder setProvider(Provider provider)
    {
        helper.setProvider(provider);
        return this;
    }

    public OperatorProviderBuilder setProviderName(String providerName)
    {
        helper.setProviderName(providerName);
        return this;
    }

    @Override
    public Operator buildForCertificate(CertificateHolder certificate)
        throws OperatorCreationException
    {
        try
        {
            return helper.createForCertificate(certificate);
        }
        catch (CertificateException e)
        {
            // Certificate problems are reported as operator creation failures
            String message = e.getMessage();
            // The caught exception stays attached as the cause, and a null message shows up in the
            // text as null.
            throw new OperatorCreationException("Unable to process certificate: " + message, e);
        }
    }

    @Override
    public Operator buildForKey(KeyMaterial keyMaterial)
        throws OperatorCreationException
    {
        return helper.createForKey(keyMaterial);
    }
}
