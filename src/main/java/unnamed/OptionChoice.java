/*
 * Holds one of four alternatives, each marked by a tag number: a primary option, a secondary
 * option, octets, or an empty marker. Each factory method fixes the tag for its alternative.
 * getInstance reads a tagged value, passing 128 as its second argument, and the private
 * constructor parses the inner object according to its tag. toPrimitive wraps the stored value
 * with that tag, so encoding and parsing use the same numbers.
 */
package unnamed;

public class OptionChoice extends EncodableObject implements ChoiceType {
    /**
     * EMPTY is 3, the highest of the four tags.
     */
    public static final int EMPTY = 3;
    public static final int PRIMARY = 0;
    public static final int SECONDARY = 1;
    public static final int OCTETS = 2;
    private final int tag;
    private final Encodable value;

    @Override
    public PrimitiveValue toPrimitive() {
        return new TaggedEncoding(this.tag, this.value).toPrimitive();
    }

    public int getTag() {
        return this.tag;
    }

    public Encodable getValue() {
        return this.value;
    }

    public static OptionChoice empty() {
        // The empty alternative holds the shared EncodedNull.INSTANCE.
        return new OptionChoice(3, EncodedNull.INSTANCE);
    }

    public static OptionChoice ofSecondary(SecondaryOption option) {
        return new OptionChoice(1, option);
    }

    public static OptionChoice ofPrimary(PrimaryOption option) {
        return new OptionChoice(0, option);
    }

    public static OptionChoice getInstance(Object obj) {
        if (obj instanceof OptionChoice) {
            return (OptionChoice) obj;
        }
        if (obj != null) {
            return new OptionChoice(TaggedValue.getInstance(obj, 128));
        }
        return null;
    }

    /**
     * The raw bytes are wrapped in EncodedOctets and stored under the same tag as ofOctets.
     */
    public static OptionChoice ofBytes(byte[] bytes) {
        return new OptionChoice(2, new EncodedOctets(bytes));
    }

    public static OptionChoice ofOctets(OctetValue octets) {
        return new OptionChoice(2, octets);
    }

    private OptionChoice(TaggedValue tagged) {
        this.tag = tagged.getTagNumber();
        switch (this.tag) {
            case 0:
                this.value = PrimaryOption.getInstance(tagged.getBaseObject());
                return;
            case 1:
                this.value = SecondaryOption.getInstance(tagged.getBaseObject());
                return;
            case 2:
                this.value = EncodedOctets.getInstance(tagged.getBaseObject());
                return;
            case 3:
                this.value = NullValue.getInstance(tagged.getBaseObject());
                return;
            default:
                // Any tag outside 0 to 3 ends here, for example tag 4 gives the message "invalid
                // choice value 4".
                throw new IllegalArgumentException("invalid choice value " + this.tag);
        }
    }

    /**
     * Unlike the parsing constructor, this one takes any tag and value without checking them.
     */
    public OptionChoice(int tag, Encodable value) {
        this.tag = tag;
        this.value = value;
    }
}
