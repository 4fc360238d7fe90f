/*
 * Holds a tagged choice whose only accepted alternative is tag 0 carrying a byte value. The static
 * from overloads either return an existing instance, convert a tagged entry, or wrap a 16-byte
 * array, and toPrimitive turns the choice and value back into a tagged primitive.
 */
package unnamed;

public class ChoiceValue
        extends EncodableObject
        implements ChoiceEncodable
{
    public static final int TAG_NONE = 0;

    protected final int choice;

    protected final ByteData value;

    @Override
    public EncodedPrimitive toPrimitive()
    {
        return new TaggedPrimitive(choice, value);
    }

    /**
     * Return the choice value.
     *
     * @return The choice value.
     */
    public int getChoice()
    {
        return choice;
    }

    public ByteData getValue()
    {
        return value;
    }

    public static ChoiceValue from(Object o)
    {
        if (o instanceof ChoiceValue)
        {
            return (ChoiceValue)o;
        }
        else if (o != null)
        {
            // Any other non-null object is first converted to a tagged entry, and the private
            // constructor then rejects it unless its tag is TAG_NONE.
            return new ChoiceValue(TaggedEntry.getInstance(o, 128));
        }

        return null;
    }

    /**
     * Create a new instance with choice 0 wrapping the specified bytes.
     *
     * @param bs a byte array of exactly 16 bytes.
     * @return a ChoiceValue instance.
     */
    public static ChoiceValue from(byte[] bs)
    {
        // Only exactly 16 bytes pass, so a 15- or 17-byte array throws, and a null array fails
        // when its length is read.
        if (bs.length != 16)
        {
            throw new IllegalArgumentException("length must be 16");
        }
        return new ChoiceValue(TAG_NONE, new ByteDataValue(bs));
    }

    public static ChoiceValue from(ChoiceSource source)
    {
        return from(source.getChoiceObject());
    }

    private ChoiceValue(TaggedEntry taggedObject)
    {
        this.choice = taggedObject.getTagNumber();

        if (this.choice != TAG_NONE)
        {
            throw new IllegalArgumentException("invalid choice value " + this.choice);
        }
        this.value = ByteDataValue.getInstance(taggedObject.getBaseObject());
    }

    ChoiceValue(int choice, ByteData value)
    {
        // Unlike the tagged-entry constructor, this one accepts any choice number without checking
        // it.
        this.choice = choice;
        this.value = value;
    }
}
