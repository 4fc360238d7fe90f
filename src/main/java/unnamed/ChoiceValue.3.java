/*
 * A value with two kinds, 0 (id) or 1 (item), and a payload. It encodes itself as the payload
 * tagged with the kind number, and the same tag is read back when it is built from a tagged
 * object.
 */
package unnamed;

public class ChoiceValue extends EncodableObject
        implements ChoiceType {

    public static final int KIND_ID = 0;
    public static final int KIND_ITEM = 1;

    private final int kind;
    private final EncodableValue payload;

    public static ChoiceValue ofItem(ChoiceItem item) {
        return new ChoiceValue(KIND_ITEM, item);
    }

    public static ChoiceValue ofId(ChoiceId id) {
        return new ChoiceValue(KIND_ID, id);
    }

    /**
     * Returns a ChoiceValue unchanged and returns null for null. Any other object is read as a
     * tagged object, whose tag number becomes the kind and whose value becomes the payload.
     */
    public static ChoiceValue of(Object object) {
        if (object instanceof ChoiceValue) {
            return (ChoiceValue) object;
        }
        if (object != null) {
            return new ChoiceValue(TaggedObject.fromObject(object, 128));
        } else {
            return null;
        }
    }

    private ChoiceValue(final TaggedObject text) {
        this(text.getTagNumber(), text.getValue());
    }

    /**
     * Only kinds 0 and 1 are accepted, so a tag number from of() outside that pair throws
     * IllegalArgumentException. The payload is not checked and may be null.
     */
    public ChoiceValue(int kind, EncodableValue payload) {
        this.kind = kind;
        if (kind == KIND_ID || kind == KIND_ITEM) {
            this.payload = payload;
        } else {
            throw new IllegalArgumentException("invalid choice value " + kind);
        }
    }

    // The kind is written as the tag of the payload.
    @Override
    public PrimitiveValue toPrimitive() {
        return new TaggedValue(this.kind, this.payload);
    }

    public EncodableValue getPayload() {
        return payload;
    }

    public int getKind() {
        return kind;
    }
}
