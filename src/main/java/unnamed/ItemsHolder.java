/*
 * Immutable pair of a ModelInfo and an ordered list of ItemEntry values that converts to and from
 * the shared encoded form. toEncoded writes a two-element sequence: the model first, then the
 * items encoded as a nested list. The static from method reads that same layout back through the
 * private constructor, so any change to the element order must be made in both places.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ItemsHolder extends EncodableObject {
    @androidx.annotation.NonNull
    private final ModelInfo model;
    @androidx.annotation.NonNull
    private final List<ItemEntry> items;

    /**
     * The output order here, model then items, is the order the private constructor expects at
     * indexes 0 and 1.
     */
    @Override
    public EncodedPrimitive toEncoded() {
        return SequenceEncoder.encodePair(this.model, SequenceEncoder.encodeList(this.items));
    }

    @androidx.annotation.NonNull
    public List<ItemEntry> getItems() {
        return this.items;
    }

    @androidx.annotation.NonNull
    public ModelInfo getModel() {
        return this.model;
    }

    /**
     * Returns an existing instance unchanged, parses any other non-null value as an encoded
     * sequence, and returns null for null input.
     */
    public static ItemsHolder from(Object obj) {
        if (obj instanceof ItemsHolder) {
            return (ItemsHolder) obj;
        }
        if (obj != null) {
            return new ItemsHolder(EncodedSequence.from(obj));
        }
        return null;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to it show
     * through getItems.
     */
    public ItemsHolder(final ModelInfo model, final List<ItemEntry> items) {
        this.model = model;
        this.items = items;
    }

    private ItemsHolder(final EncodedSequence pb) {
        // A sequence of any other length, including an empty one, is rejected before either
        // element is read.
        if (pb.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }
        this.model = ModelInfo.from(pb.get(0));
        final Iterator<EncodedElement> iterator = EncodedSequence.from(pb.get(1)).iterator();
        final ArrayList<ItemEntry> list = new ArrayList<ItemEntry>();
        while (iterator.hasNext()) {
            list.add(ItemEntry.from(iterator.next()));
        }
        // A parsed instance exposes a read-only list, so adding or removing items through getItems
        // fails for it.
        this.items = Collections.unmodifiableList(list);
    }
}
