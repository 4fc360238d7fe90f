/*
 * Holds a non-null list of entries and derives its string form, equality and hash code entirely
 * from that list.
 */
package unnamed;

import java.util.List;

final class TracestateImpl extends Tracestate {
    private final List<Entry> entries;

    @Override // unnamed.Tracestate
    public List<Entry> getEntries() {
        return this.entries;
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * getEntries.
     */
    TracestateImpl(List<Entry> list) {
        if (list != null) {
            this.entries = list;
            return;
        }
        throw new NullPointerException("Null entries");
    }

    @Override // java.lang.Object
    public String toString() {
        return "Tracestate{entries=" + this.entries + "}";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Tracestate counts as equal if its getEntries list matches, not only another instance
        // of this class.
        if (obj instanceof Tracestate) {
            return this.entries.equals(((Tracestate) obj).getEntries());
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.entries.hashCode() ^ 1000003;
    }
}
