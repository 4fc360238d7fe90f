/*
 * Wraps one of three alternatives as a tagged choice: tag 0 or 1 carries a ChoiceValue and tag 2
 * an AlternateValue. The static factories and public constructor build it from a tag and value.
 * fromObject parses an existing tagged object, and toPrimitive re-encodes the pair as an explicit
 * tagged object.
 */
package unnamed;

public class TaggedValue extends EncodableObject implements ChoiceType {
    public static final int TAG_ALTERNATE = 2;
    public static final int TAG_PRIMARY = 0;
    public static final int TAG_SECONDARY = 1;
    private final int tag;
    private final Encodable value;

    public static TaggedValue fromPrimary(ChoiceValue choiceValue) {
        return new TaggedValue(0, choiceValue);
    }

    public static TaggedValue fromWindow(AlternateValue alternateValue) {
        return new TaggedValue(2, alternateValue);
    }

    public static TaggedValue fromSecondary(ChoiceValue choiceValue) {
        return new TaggedValue(1, choiceValue);
    }

    @Override
    public PrimitiveObject toPrimitive() {
        return new ExplicitTaggedObject(this.tag, this.value);
    }

    public Encodable getValue() {
        return this.value;
    }

    public int getTag() {
        return this.tag;
    }

    /**
     * An existing TaggedValue is returned as is, so repeated parsing does not rewrap it.
     */
    public static TaggedValue fromObject(Object obj) {
        if (obj instanceof TaggedValue) {
            return (TaggedValue) obj;
        }
        if (obj != null) {
            return new TaggedValue(TaggedObject.getInstance(obj, 128));
        }
        // Null input yields null rather than an exception.
        return null;
    }

    private TaggedValue(TaggedObject taggedObject) {
        this.tag = taggedObject.getTagNo();
        EncodableObject choiceValue;
        // Tags 0 and 1 share the ChoiceValue parser; any other tag than 2 fails, e.g. tag 3 throws
        // "invalid choice value 3".
        if (this.tag != 0 && this.tag != 1) {
            if (this.tag != 2) {
                int tagNo = taggedObject.getTagNo();
                throw new IllegalArgumentException("invalid choice value " + tagNo);
            }
            choiceValue = AlternateValue.getInstance(taggedObject.getBaseObject());
        } else {
            choiceValue = ChoiceValue.getInstance(taggedObject.getBaseObject());
        }
        this.value = choiceValue;
    }

    /**
     * No tag check is made here, so the caller keeps tag and value consistent.
     */
    public TaggedValue(int tag, Encodable value) {
        this.tag = tag;
        this.value = value;
    }
}
