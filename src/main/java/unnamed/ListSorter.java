/*
 * Sorts a list in place with the stored comparator and returns the same list, so it can serve as a
 * Mapper.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListSorter<T> implements Mapper {
    final Comparator<? super T> comparator;

    @Override // unnamed.Mapper
    public Object apply(Object v) throws Exception {
        // A non-List argument throws ClassCastException, and an unmodifiable list fails inside
        // Collections.sort.
        List<T> list = (List) v;
        return sort(list);
    }

    public ListSorter(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    public List<T> sort(List<T> list) throws Exception {
        Collections.sort(list, this.comparator);
        return list;
    }
}
