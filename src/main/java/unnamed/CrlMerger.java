/*
 * Collects CRLs matching a selector from two lists of stores into one HashSet, then keeps those
 * still usable for the validity date and, when the selector holds a certificate, for that
 * certificate. The helper runs on otherStores first and then on stores, and a CRL found in both is
 * kept once.
 */
package unnamed;

import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bouncycastle.jce.provider.AnnotatedException;
import org.bouncycastle.util.StoreException;

abstract class CrlMerger {
    /**
     * Entries that are not CrlStore are cast to CertStore, so any other type raises
     * ClassCastException. Each failing store is skipped and only the latest failure is kept; an
     * empty list adds nothing and throws nothing.
     */
    private static void addCrls(HashSet crls, CrlStoreSelector selector, List stores) throws AnnotatedException {
        AnnotatedException lastException = null;
        boolean foundValidStore = false;
        Iterator iterator = stores.iterator();

        while(iterator.hasNext()) {
            Object store = iterator.next();
            if (store instanceof CrlStore) {
                CrlStore crlStore = (CrlStore)store;

                try {
                    crls.addAll(crlStore.getMatches(selector));
                    foundValidStore = true;
                } catch (StoreException e) {
                    lastException = new AnnotatedException("Exception searching in X.509 CRL store.", e);
                }
            } else {
                CertStore certStore = (CertStore)store;

                try {
                    crls.addAll(CrlStoreSelector.getCrls(selector, certStore));
                    foundValidStore = true;
                } catch (CertStoreException e) {
                    lastException = new AnnotatedException("Exception searching in X.509 CRL store.", e);
                }
            }
        }

        // Fail only if no store could be searched at all.
        if (!foundValidStore && lastException != null) {
            throw lastException;
        }
    }

    static Set getValidCrls(CrlStoreSelector selector, Date validityDate, List stores, List otherStores) throws AnnotatedException {
        HashSet crls = new HashSet<>();
        try {
            addCrls(crls, selector, otherStores);
            addCrls(crls, selector, stores);
        } catch (AnnotatedException e) {
            throw new AnnotatedException("Exception obtaining complete CRLs.", e);
        }
        Set validCrls = new HashSet<>();
        // Elements are cast to X509CRL, so a store that yields another type fails here.
        for (X509CRL crl : (HashSet<X509CRL>) crls) {
            Date nextUpdate = crl.getNextUpdate();
            // A null next update keeps the CRL; a next update equal to the validity date drops it,
            // since it is not after that date.
            if (nextUpdate != null && !nextUpdate.after(validityDate)) {
                continue;
            }
            X509Certificate certificate = selector.getCertificate();
            // A CRL issued at or after the certificate's expiry is dropped; one issued a second
            // earlier is kept.
            if (certificate != null && !crl.getThisUpdate().before(certificate.getNotAfter())) {
                continue;
            }
            validCrls.add(crl);
        }
        return validCrls;
    }
}
