/*
 * Choice value that pairs an integer tag with one encodable payload: tag 0 carries a PrimaryValue,
 * tag 1 a SecondaryValue, and tags 2 to 4 a SharedValue. The of... factories build each pairing
 * directly, while getInstance parses a tagged object and picks the payload type from its tag.
 * toPrimitive turns the pair back into a tagged primitive.
 */
package unnamed;

public class TaggedChoice extends EncodableObject implements ChoiceType {
    public static final int TAG_SHARED_SECOND = 3;
    public static final int TAG_SHARED_THIRD = 4;
    public static final int TAG_PRIMARY = 0;
    public static final int TAG_SHARED_FIRST = 2;
    public static final int TAG_SECONDARY = 1;
    private final int tag;
    private final Encodable value;

    @Override // unnamed.EncodableObject
    public PrimitiveValue toPrimitive() {
        // Rebuilds the tagged form from the stored tag and value, the reverse of the private
        // parsing constructor.
        return new TaggedPrimitive(this.tag, this.value);
    }

    public Encodable getValue() {
        return this.value;
    }

    public int getTag() {
        return this.tag;
    }

    public static TaggedChoice ofSecondary(SecondaryValue value) {
        TaggedChoice choice = new TaggedChoice(TaggedChoice.TAG_SECONDARY, value);
        return choice;
    }

    public static TaggedChoice ofSharedSecond(SharedValue value) {
        TaggedChoice choice = new TaggedChoice(TAG_SHARED_SECOND, value);
        return choice;
    }

    public static TaggedChoice ofSharedThird(SharedValue value) {
        TaggedChoice choice = new TaggedChoice(TAG_SHARED_THIRD, value);
        return choice;
    }

    public static TaggedChoice ofPrimary(PrimaryValue value) {
        TaggedChoice choice = new TaggedChoice(TaggedChoice.TAG_PRIMARY, value);
        return choice;
    }

    public static TaggedChoice getInstance(Object obj) {
        TaggedChoice result;
        // An existing TaggedChoice is returned as is and null yields null; anything else is parsed
        // as a tagged object.
        if (obj instanceof TaggedChoice) {
            result = (TaggedChoice) obj;
        } else if (obj != null) {
            TaggedObject taggedObject = TaggedObject.getInstance(obj, 128);
            result = new TaggedChoice(taggedObject);
        } else {
            result = null;
        }
        return result;
    }

    public static TaggedChoice ofSharedFirst(SharedValue value) {
        TaggedChoice choice = new TaggedChoice(TAG_SHARED_FIRST, value);
        return choice;
    }

    /**
     * Dispatches on the tag number: 0 parses a PrimaryValue, 1 a SecondaryValue, 2, 3 and 4 a
     * SharedValue; any other tag, such as 7, throws IllegalArgumentException.
     */
    private TaggedChoice(TaggedObject taggedObject) {
        this.tag = taggedObject.getTagNo();
        int i = this.tag;
        if (i == 0) {
            this.value = PrimaryValue.getInstance(taggedObject.getBaseObject());
        } else if (i != 1) {
            if (i != 2 && i != 3 && i != 4) {
                throw new IllegalArgumentException("invalid choice value " + this.tag);
            }
            this.value = SharedValue.getInstance(taggedObject.getBaseObject());
        } else {
            this.value = SecondaryValue.getInstance(taggedObject.getBaseObject());
        }
    }

    /**
     * Stores tag and value as given, without checking that they match.
     */
    public TaggedChoice(int i, Encodable value) {
        this.tag = i;
        this.value = value;
    }
}
