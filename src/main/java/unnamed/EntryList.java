/*
 * Holds a read-only list of ListEntry items and encodes it as an EncodedSequence of those items,
 * in list order. Instances come from from(), from the builder, or from a given list. Every path
 * wraps the list with Collections.unmodifiableList, so callers of getItems() cannot change it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EntryList extends EncodableObject {
    private final List<ListEntry> items;

    @Override
    public EncodedValue toEncodedValue() {
        return new EncodedSequence(this.items.toArray(new Encodable[0]));
    }

    public List<ListEntry> getItems() {
        return this.items;
    }

    /**
     * Returns the argument itself when it is already an EntryList, and returns null for null. Any
     * other object is read through RawSequence.from, and each element is converted with
     * ListEntry.from.
     */
    public static EntryList from(Object f) {
        if (f instanceof EntryList) {
            return (EntryList) f;
        }
        if (f != null) {
            return new EntryList(RawSequence.from(f));
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<ListEntry> items = new ArrayList();

        public Builder add(ListEntry... entries) {
            this.items.addAll(Arrays.asList(entries));
            return this;
        }

        public EntryList build() {
            return new EntryList(this.items);
        }
    }

    private EntryList(RawSequence sequence) {
        List arrayList = new ArrayList();
        for (Object element : sequence) {
            arrayList.add(ListEntry.from(element));
        }
        this.items = Collections.unmodifiableList(arrayList);
    }

    public EntryList(List<ListEntry> list) {
        this.items = Collections.unmodifiableList(list);
    }
}
