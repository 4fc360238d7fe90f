/*
 * Adapts a collection-backed store to the store SPI. initialize wraps the given
 * CollectionStoreParameters in a CollectionBackedStore, and getMatches asks that store for matches
 * and copies them into a new HashSet, so initialize must run before any getMatches call.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.util.StoreException;

public class CollectionStoreSelector extends StoreSpiBase {
    private CollectionBackedStore delegate;

    @Override
    public void initialize(StoreParameters storeParameter) {
        if (storeParameter instanceof CollectionStoreParameters) {
            this.delegate = new CollectionBackedStore((CollectionStoreParameters) storeParameter);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Initialization parameters must be an instance of ");
        sb.append(CollectionStoreParameters.class.getName());
        sb.append(".");
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public Collection getMatches(StoreSelector selector) throws StoreException {
        // Selectors of any other type yield an empty set rather than an error.
        if (!(selector instanceof MatchingSelector)) {
            return Collections.EMPTY_SET;
        }
        MatchingSelector match = (MatchingSelector) selector;
        Set found = new HashSet();
        found.addAll(this.delegate.findMatches(match));
        return found;
    }
}
