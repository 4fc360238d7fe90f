/*
 * Holds a read-only list of Item values that converts to and from an encoded sequence. from
 * returns an existing ItemList as is, or converts another object through EncodedSequence.from and
 * decodes each element with Item.from. toPrimitive encodes the list back, and Builder collects
 * items before wrapping them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ItemList extends EncodableObject implements EncodableElement {

    private final List<Item> items;

    @Override
    public EncodedPrimitive toPrimitive() {
        return SequenceEncoder.encode(items);
    }

    public List<Item> getItems() {
        return items;
    }


    public static ItemList from(Object obj) {
        if (obj instanceof ItemList) {
            return (ItemList) obj;
        }
        if (obj != null) {
            return new ItemList(EncodedSequence.from(obj));
        }
        // A null input yields null rather than an empty list.
        return null;
    }

    private ItemList(final EncodedSequence items) {
        List<Item> list = new ArrayList<>();
        for (final Object item : items) {
            list.add(Item.from(item));
        }
        this.items = Collections.unmodifiableList(list);
    }

    public ItemList(final List<Item> items) {
        // The list is wrapped, not copied, so later changes to the caller's list show through.
        this.items = Collections.unmodifiableList(items);
    }

    public static class Builder {

        private List<Item> items = new ArrayList<>();

        public Builder add(final Item... items) {
            this.items.addAll(Arrays.asList(items));
            return this;
        }

        public Builder items(final List<Item> items) {
            // Replaces the builder's list, so later add calls write into the caller's list.
            this.items = items;
            return this;
        }

        public ItemList build() {
            return new ItemList(items);
        }
    }

}
