/*
 * Holds a fixed, read-only list of Entry values and encodes it as one ElementSequence through
 * toBuffer. Instances come from the public list constructor, from the Builder, or from from().
 * from() wraps any other non-null object as an ObjectArray and turns each of its elements into an
 * Entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ItemList extends ListBase {
    private final List<Entry> entries;

    @Override
    public EncodedValue toBuffer() {
        // Each Entry goes into an Element array, so an empty list gives an empty sequence.
        return new ElementSequence(entries.toArray(new Element[0]));
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /**
     * Returns the same instance when given an ItemList and returns null for null, so callers must
     * handle a null result.
     */
    public static ItemList from(Object obj) {
        return (obj instanceof ItemList)
                ? (ItemList) obj
                : (obj != null ? new ItemList(ObjectArray.wrap(obj)) : null);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();

        public ItemList build() {
            return new ItemList(entries);
        }

        public Builder add(Entry... args) {
            entries.addAll(Arrays.asList(args));
            return this;
        }
    }

    private ItemList(ObjectArray data) {
        List<Entry> list = new ArrayList<>();
        for (Object value : data) {
            list.add(Entry.from(value));
        }
        entries = Collections.unmodifiableList(list);
    }

    /**
     * Collections.unmodifiableList wraps the list without copying it, so later changes to the
     * given list show through.
     */
    public ItemList(List<Entry> entries) {
        this.entries = Collections.unmodifiableList(entries);
    }
}
