/*
 * Holds a tag number and a BigInteger and encodes them as a tagged octet string of the value's
 * unsigned big-endian bytes; from() decodes that form back, reading the octets as a positive
 * magnitude.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerKey
    extends AbstractKey
{
    private int type;
    private BigInteger value;

    @Override
    public Primitive toPrimitive()
    {
        return new TaggedPrimitive(false, type, new OctetString(toUnsignedByteArray()));
    }

    public BigInteger getValue()
    {
        return value;
    }

    public int getType()
    {
        return type;
    }

    public static BigIntegerKey from(Object o)
    {
        if (o instanceof BigIntegerKey)
        {
            return (BigIntegerKey)o;
        }

        if (o != null)
        {
            return new BigIntegerKey(TaggedObject.getInstance(o));
        }

        return null;
    }

    /**
     * BigInteger.toByteArray adds a leading zero byte when the top bit is set, e.g. 255 gives 00
     * FF, and dropping it leaves FF; zero gives 00, which becomes an empty array.
     */
    private byte[] toUnsignedByteArray()
    {
        byte[] arr = value.toByteArray();

        if (arr[0] != 0)
        {
            return arr;
        }

        byte[] tmp = new byte[arr.length - 1];
        System.arraycopy(arr, 1, tmp, 0, tmp.length);

        return tmp;
    }

    private BigIntegerKey(TaggedObject obj)
    {
        type = obj.getTagNo();
        // Signum 1 reads the octets as an unsigned magnitude, so a first byte of 0x80 or more
        // still gives a positive value.
        value = new BigInteger(1, OctetStringReader.read(obj, false).getOctets());
    }

    public BigIntegerKey(int type, BigInteger value)
    {
        this.type = type;
        this.value = value;
    }
}
