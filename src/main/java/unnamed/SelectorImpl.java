/*
 * Adapts a CertStoreHelper to the certificate store interface. init must run first with
 * CertStoreHelperParameters, because getMatches reads the helper it builds. Matches are the union
 * of the helper's user, CA and cross certificates.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.util.StoreException;

public class SelectorImpl
    extends CertificateStoreBase
{
    /**
     * Stays null until init runs, so calling getMatches before init fails.
     */
    private CertStoreHelper store;

    @Override
    public void init(StoreParameters params)
    {
        if (!(params instanceof CertStoreHelperParameters))
        {
            throw new IllegalArgumentException("Initialization parameters must be an instance of " + CertStoreHelperParameters.class.getName() + ".");
        }

        this.store = new CertStoreHelper((CertStoreHelperParameters)params);
    }

    @Override
    public Collection getMatches(StoreSelector selector)
        throws StoreException
    {
        if (!(selector instanceof CertificateSelector))
        {
            // An unsupported selector type gives an empty result instead of an error.
            return Collections.EMPTY_SET;
        }

        CertificateSelector certSelector = (CertificateSelector)selector;

        // The HashSet drops a certificate returned by more than one query and keeps no order.
        Set certs = new HashSet();

        certs.addAll(store.getUserCertificates(certSelector));
        certs.addAll(store.getCaCertificates(certSelector));
        certs.addAll(store.getCrossCertificates(certSelector));

        return certs;
    }
}
