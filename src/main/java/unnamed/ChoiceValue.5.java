/*
 * Wraps an encodable value together with an integer choice number and hands out a tagged codec
 * built from the pair.
 */
package unnamed;

public class ChoiceValue extends SerializerStandard implements ByteArrayCodecCompanion {
    public static final int NO_CHOICE = 0;
    
    @Override
    public ByteArrayCodec getCodec() {
        return new TaggedCodec(choice, value);
    }

    private final int choice;
    private final EncodableValue value;
    
    /**
     * Accepts only tagged input whose tag number equals NO_CHOICE; any other tag is rejected
     * before the base object is converted.
     */
    private ChoiceValue(TaggedObject tagged) {
        this.choice = tagged.getTagNumber();
        if (this.choice != NO_CHOICE) {
            throw new IllegalArgumentException("invalid choice value " + this.choice);
        }
        this.value = ContentValue.fromObject(tagged.getBaseObject());
    }

    public ChoiceValue(int key, EncodableValue value) {
        this.choice = key;
        this.value = value;
    }
    
    public static ChoiceValue of(ContentValue value) {
        return new ChoiceValue(NO_CHOICE, value);
    }
    
    public static ChoiceValue from(Object value) {
        // An existing instance is returned as is and null gives null; anything else is read as
        // tagged input and goes through the tag check.
        if (value instanceof ChoiceValue) {
            return (ChoiceValue) value;
        }
        if (value != null) {
            return new ChoiceValue(TaggedObject.getInstance(value, 128));
        }
        return null;
    }
    
    public int getChoice() {
        return choice;
    }
    
    public EncodableValue getValue() {
        return value;
    }
}
