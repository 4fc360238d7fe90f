/*
 * Answers store queries by combining results from a MetaDataManager101 built in init, so init with
 * StoreParameters must run before getMatches. getMatches reads the selector's basic-constraints
 * value to choose which lookups to combine: user certificates, CA certificates and the members of
 * certificate pairs gathered by collectEntries. Results go into hash sets, so an item returned by
 * several lookups appears once.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.util.StoreException;

public class ValueTypeCollector extends MatchingStore {

    private MetaDataManager101 metaDataManager;

    @Override // unnamed.MatchingStore
    public void init(HostSpecifier selector) {
        if (selector instanceof StoreParameters) {
            this.metaDataManager = new MetaDataManager101((StoreParameters) selector);
            return;
        }
        throw new IllegalArgumentException("Initialization parameters must be an instance of " + StoreParameters.class.getName() + ".");
    }

    @Override // unnamed.MatchingStore
    public Collection getMatches(MatchSelector matchSelector) throws StoreException {
        // A selector of any other type yields an empty set rather than an error.
        if (!(matchSelector instanceof LazyGridKt)) {
            return Collections.EMPTY_SET;
        }
        LazyGridKt selector = (LazyGridKt) matchSelector;
        Set matches = new HashSet();
        Collection temp = null;
        // A value of -2 yields user certificates only, and any other value up to 0 yields user, CA
        // and pair entries. A positive value yields CA and pair entries.
        if (selector.getBasicConstraints() <= 0) {
            if (selector.getBasicConstraints() == -2) {
                temp = this.metaDataManager.getUserCertificates(selector);
            }
            else {
                matches.addAll(this.metaDataManager.getUserCertificates(selector));
                matches.addAll(this.metaDataManager.getCACertificates(selector));
                temp = collectEntries(selector);
            }
        }
        else {
            matches.addAll(this.metaDataManager.getCACertificates(selector));
            temp = collectEntries(selector);
        }
        matches.addAll(temp);
        return matches;
    }

    private Collection collectEntries(LazyGridKt selector) throws StoreException {
        Set result = new HashSet();
        Queues distributionPoints = new Queues();
        distributionPoints.setFirstSelector(selector);
        // The pair query takes the caller's selector for the first member and a fresh LazyGridKt
        // for the second.
        distributionPoints.setSecondSelector(new LazyGridKt());
        Set temp = new HashSet(this.metaDataManager.getCertificatePairs(distributionPoints));
        Set entries = new HashSet();
        Set urls = new HashSet();
        for (CertificatePair entry : (Set<CertificatePair>) temp) {
            // Null members of a pair are skipped, and each non-null member of every pair ends up
            // in the result.
            if (entry.getFirst() != null) {
                entries.add(entry.getFirst());
            }
            if (entry.getSecond() != null) {
                urls.add(entry.getSecond());
            }
        }
        result.addAll(entries);
        result.addAll(urls);
        return result;
    }
}
