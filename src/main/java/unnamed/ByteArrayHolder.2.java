/*
 * Pairs an ObjectIdentifier with a byte array, passing the array through ByteArrays.copy when it
 * is stored and again when it is read.
 */
package unnamed;

public class ByteArrayHolder
    extends IdentifiedAttribute
{
    private final byte[] data;

    public ByteArrayHolder(ObjectIdentifier oid, byte[] data)
    {
        super(false, oid);

        this.data = ByteArrays.copy(data);
    }

    public byte[] getData()
    {
        return ByteArrays.copy(data);
    }
}
