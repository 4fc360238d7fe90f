/*
 * Drains an iterator into a collection; returns true if any add changed the collection, false when
 * the iterator is empty.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class Iterators {
    private Iterators() {
    }

    public static <T> boolean addAll(Collection<T> collection, Iterator<? extends T> it) {
        addToAppearedInPreLayoutHolders.getAuthRequestContext(collection);
        addToAppearedInPreLayoutHolders.getAuthRequestContext(it);
        boolean z = false;
        while (it.hasNext()) {
            // |= keeps z true once any add has succeeded.
            z |= collection.add(it.next());
        }
        return z;
    }
}
