/*
 * Holds an ordered, read-only list of ItemEntry values and encodes it as a PayloadSequence of each
 * entry's own encoding, in list order. Instances come from from(), which returns an existing
 * ItemList as is or wraps each element of RawItems.of(source), from the Builder, or from the
 * public list constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ItemList extends AbstractContainer {

    /**
     *  Items of the list, wrapped.
     */
    private final List<ItemEntry> items;

    @Override
    public Payload encode() {
        final PayloadBuilder builder = new PayloadBuilder();
        for (final ItemEntry entry : items) {
            // Entries are added one by one in iteration order, so the encoded sequence keeps the
            // list's order.
            builder.add(entry.encode());
        }
        return new PayloadSequence(builder);
    }

    public List<ItemEntry> getItems() {
        return items;
    }

    /**
     * Creates an ItemList from  an object.
     *
     * @param source The source object.
     * @return An ItemList, or null if the source is null.
     */
    public static ItemList from(final Object source) {
        // An ItemList is returned unchanged rather than copied, and null fails both checks and
        // yields null.
        if (source instanceof ItemList) {
            return (ItemList) source;
        }
        if (source != null) {
            return new ItemList(RawItems.of(source));
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private final List<ItemEntry> entries = new ArrayList<>();

        public ItemList build() {
            return new ItemList(entries);
        }

        public Builder add(final ItemEntry ... newEntries) {
            entries.addAll(Arrays.asList(newEntries));
            return this;
        }
    }

    private ItemList(RawItems payload) {
        final List<ItemEntry> newEntries = new ArrayList<>();
        for (Object obj : payload) {
            // Each raw element is wrapped through ItemEntry.wrap before the new list is made
            // read-only.
            newEntries.add(ItemEntry.wrap(obj));
        }
        this.items = Collections.unmodifiableList(newEntries);
    }

    public ItemList(List<ItemEntry> entries) {
        // The given list is wrapped, not copied, so later changes to the caller's list show
        // through this read-only view.
        this.items = Collections.unmodifiableList(entries);
    }
}
