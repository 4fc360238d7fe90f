/*
 * Orders entries in descending order, by primary first and by secondary when the primary values
 * are equal.
 */
package unnamed;

import java.util.Comparator;

class EntryComparator implements Comparator {
    private final EntryPool pool;

    EntryComparator(EntryPool pool) {
        this.pool = pool;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        int i;
        int i2;
        EntryPool.Entry entry = (EntryPool.Entry) obj;
        EntryPool.Entry entry2 = (EntryPool.Entry) obj2;
        if (entry.primary == entry2.primary) {
            i2 = entry2.secondary;
            i = entry.secondary;
        } else {
            i2 = entry2.primary;
            i = entry.primary;
        }
        // Subtracts this entry's value from the other's, so larger values come first: primaries 3
        // and 5 give 5 - 3 = 2, placing the 5 entry ahead.
        return i2 - i;
    }
}
