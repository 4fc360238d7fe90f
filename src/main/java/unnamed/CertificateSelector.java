package unnamed;

import java.security.cert.Certificate;
import java.util.Collection;

import org.bouncycastle.util.StoreException;

/**
 * Search selector for certificates in a store.
 */
public interface CertificateSelector<T extends Certificate> extends StoreSelector<T>
{
    /**
     * Select certificates from the given store.
     *
     * @param store the store to select from.
     * @return the selected certificates.
     */
    @Override
    Collection<T> select(ItemStore<T> store)
        throws StoreException;
}
