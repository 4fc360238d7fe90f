/*
 * Holds an encodable sequence of a PrimaryItem, an optional OptionalItem and a byte array, and
 * converts between that object and a ValueSequence. fromModels and fromObject parse through the
 * private sequence constructor. toEncodable writes the same two- or three-element layout back, so
 * the two directions must stay in step.
 */
package unnamed;

public class ItemSequence extends EncodableObject {
    private final byte[] encodedBytes;
    private final PrimaryItem firstItem;
    private final OptionalItem optionalItem;

    public ItemSequence(PrimaryItem firstItem, OptionalItem optionalItem, byte[] bytes) {
        this.firstItem = firstItem;
        this.optionalItem = optionalItem;
        this.encodedBytes = ByteArrays.copy(bytes);
    }

    public static ItemSequence fromModels(TaggedObject taggedObject, boolean explicit) {
        return new ItemSequence(ValueSequence.getInstance(taggedObject, explicit));
    }

    /**
     * Returns the argument itself when it is already an ItemSequence, and null for null input;
     * anything else is parsed as a ValueSequence.
     */
    public static ItemSequence fromObject(Object obj) {
        if (obj instanceof ItemSequence) {
            return (ItemSequence) obj;
        }
        if (obj != null) {
            return new ItemSequence(ValueSequence.getInstance(obj));
        }
        return null;
    }

    public byte[] getEncodedBytes() {
        return ByteArrays.copy(this.encodedBytes);
    }

    public OptionalItem getSecondItem() {
        return this.optionalItem;
    }

    @Override // unnamed.EncodableObject
    public EncodedValue toEncodable() {
        ValueVector valueVector = new ValueVector(3);
        valueVector.add(this.firstItem);
        if (this.optionalItem != null) {
            // The optional item is wrapped with tag number 0, matching the tagged element the
            // parser reads at position 1 of a three-element sequence.
            valueVector.add(new TaggedWrapper(false, 0, this.optionalItem));
        }
        valueVector.add(new OctetValue(this.encodedBytes));
        return new EncodedSequence(valueVector);
    }

    public PrimaryItem getFirstItem() {
        return this.firstItem;
    }

    private ItemSequence(ValueSequence sequence) {
        if (sequence.size() == 2) {
            this.firstItem = PrimaryItem.getInstance(sequence.get(0));
            this.encodedBytes = OctetData.getInstance(sequence.get(1)).getBytes();
            this.optionalItem = null;
        } else if (sequence.size() == 3) {
            this.firstItem = PrimaryItem.getInstance(sequence.get(0));
            this.optionalItem = OptionalItem.getInstance(TaggedObject.getInstance(sequence.get(1)), false);
            this.encodedBytes = OctetData.getInstance(sequence.get(2)).getBytes();
        } else {
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
    }
}
