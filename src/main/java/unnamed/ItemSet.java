/*
 * Holds an ordered, read-only list of ItemEntry values that encodes as a sequence. An instance
 * comes from a list, from any object that getInstance can parse as an ElementSequence, or from the
 * Builder. toPrimitive writes the entries back out in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ItemSet extends EncodableBase {
    private final List<ItemEntry> items;

    public ItemSet(List<ItemEntry> list) {
        // unmodifiableList wraps the caller's list without copying it, so later changes to that
        // list still show through this set.
        this.items = Collections.unmodifiableList(list);
    }

    private ItemSet(ElementSequence sequence) {
        List arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            // Each element is converted with ItemEntry.fromObject, keeping the sequence order.
            arrayList.add(ItemEntry.fromObject(it.next()));
        }
        this.items = Collections.unmodifiableList(arrayList);
    }

    @Override
    public PrimitiveValue toPrimitive() {
        return new EncodedSequence(this.items.toArray(new ItemEntry[0]));
    }

    public List<ItemEntry> getItems() {
        return this.items;
    }

    /**
     * An existing ItemSet is returned as is and null yields null; anything else is parsed as a
     * sequence.
     */
    public static ItemSet getInstance(Object obj) {
        if (obj instanceof ItemSet) {
            return (ItemSet) obj;
        } else if (obj != null) {
            return new ItemSet(ElementSequence.fromObject(obj));
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<ItemEntry> items = new ArrayList<>();

        public Builder addAll(List<ItemEntry> list) {
            this.items.addAll(list);
            return this;
        }

        public ItemSet build() {
            // The built set wraps the builder's own list, so entries added to the builder later
            // also appear in it.
            return new ItemSet(this.items);
        }

        public Builder add(ItemEntry... entries) {
            this.items.addAll(Arrays.asList(entries));
            return this;
        }
    }
}
