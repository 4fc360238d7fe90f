/*
 * Holds a private copy of a collection and returns new lists of the items that pass a Selector.
 * Iteration runs over a fresh list of all items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ListStore<T>
        implements Store<T>, ItemIterable<T> {

    /**
     * Always an ArrayList copy, so the caller's collection is never changed.
     */
    private Collection<T> items;

    @Override
    public Iterator<T> iterator() {
        // Iterates a fresh copy, so removing through the iterator does not change the store.
        return getMatches(null).iterator();
    }

    // A null selector matches every item.
    @Override
    public Collection<T> getMatches(Selector<T> predicate) {
        if (predicate == null) {
            return new ArrayList<>(items);
        } else {
            // Items keep their iteration order; an empty store or a selector with no matches gives
            // an empty list.
            List<T> filtItems = new ArrayList<>();
            
            for (T item : items) {
                if (predicate.matches(item)) {
                    filtItems.add(item);
                }
            }
            
            return filtItems;
        }
    }

    public ListStore(Collection<T> items) {
        this.items = new ArrayList<>(items);
    }

}
