/*
 * Pairs an optional int type id with a byte array and turns them into a payload that carries only
 * the parts that are present. Instances come from the public constructors or from of, which wraps
 * any other object in a ValueSequence of at most two items.
 */
package unnamed;

public class TypedBytes extends BaseSerializer
{
    /**
     * Marks "no type". A caller that passes 512 to a public constructor gets the same result, and
     * toPayload then leaves the int field out.
     */
    private static final int NO_TYPE = 512;
    private static final byte[] EMPTY_BYTES = new byte[0];

    private final int typeId;
    private final byte[] bytes;

    @Override
    public Payload toPayload()
    {
        PayloadBuilder builder = new PayloadBuilder();

        // A typed instance with empty bytes, for example new TypedBytes(7), yields a payload with
        // only the int field, and an untyped empty one yields no fields.
        if(this.typeId != NO_TYPE)
            builder.addField(new IntField(this.typeId));

        if(this.bytes.length != 0)
            builder.addField(new BytesField(this.getBytes()));

        return new DefaultPayload(builder);
    }

    public int getTypeId()
    {
        return this.typeId;
    }

    public byte[] getBytes()
    {
        return ByteUtils.copy(this.bytes);
    }

    /**
     * An existing TypedBytes is returned as is, null gives null, and any other object goes through
     * the sequence constructor.
     */
    public static TypedBytes of(Object object)
    {
        if(object instanceof TypedBytes)
            return (TypedBytes) object;

        if(object != null)
            return new TypedBytes(ValueSequence.wrap(object));

        else
            return null;
    }

    private TypedBytes(ValueSequence sequence)
    {
        if(sequence.size() > 2)
            throw new IllegalArgumentException("sequence size greater than 2");

        // With two items, the first is read as the type id and the second as the bytes.
        if(sequence.size() == 2)
        {
            this.typeId = IntField.of(sequence.get(0)).getValue();
            this.bytes = ByteUtils.copy(ByteValue.of(sequence.get(1)).toByteArray());
        }

        else if(sequence.size() == 1)
        {
            // A single item is read as a type id only if it is an IntField; otherwise it is read
            // as bytes and the type stays NO_TYPE.
            if(sequence.get(0) instanceof IntField)
            {
                this.typeId = IntField.of(sequence.get(0)).getValue();
                this.bytes = EMPTY_BYTES;
            }

            else
            {
                this.typeId = NO_TYPE;
                this.bytes = ByteUtils.copy(ByteValue.of(sequence.get(0)).toByteArray());
            }
        }

        else
        {
            this.typeId = NO_TYPE;
            this.bytes = EMPTY_BYTES;
        }
    }

    public TypedBytes(int typeId, byte[] bytes)
    {
        this.typeId = typeId;
        this.bytes = ByteUtils.copy(bytes);
    }

    public TypedBytes(int typeId)
    {
        this.typeId = typeId;
        this.bytes = EMPTY_BYTES;
    }
}
