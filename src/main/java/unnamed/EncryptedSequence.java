/*
 * Holds a versioned key structure of four byte fields and an optional fifth, and converts it to
 * and from a nested encodable sequence. from() parses any object that ObjectSequence accepts
 * through the private constructor. toPrimitive rebuilds the same layout: an outer sequence of
 * integer 0, then an inner sequence of the version and four octet strings, then an explicit tag 0
 * wrapping the fifth octet string. Byte arrays pass through ByteArrays.copy on entry and in each
 * getter.
 */
package unnamed;

import java.math.BigInteger;

public class EncryptedSequence extends EncodableObject
{
    private final int          version;
    private final byte[]       part1;
    private final byte[]       part2;
    private final byte[]       part3;
    private final byte[]       part4;
    private final byte[]       part5;

    public byte[] getPart1()
    {
        return ByteArrays.copy(this.part1);
    }

    public byte[] getPart2()
    {
        return ByteArrays.copy(this.part2);
    }

    public byte[] getPart4()
    {
        return ByteArrays.copy(this.part4);
    }

    public byte[] getPart3()
    {
        return ByteArrays.copy(this.part3);
    }

    public int getVersion()
    {
        return this.version;
    }

    public byte[] getPart5()
    {
        return ByteArrays.copy(this.part5);
    }

    @Override
    public PrimitiveObject toPrimitive()
    {
        final EncodableVector v = new EncodableVector();
        v.add(new IntegerObject(0L));

        final EncodableVector v2 = new EncodableVector();
        // The caller-supplied version sits inside the inner sequence and is separate from the
        // fixed outer 0 written above.
        v2.add(new IntegerObject(this.version));
        v2.add(new EncodedOctetString(this.part1));
        v2.add(new EncodedOctetString(this.part2));
        v2.add(new EncodedOctetString(this.part3));
        v2.add(new EncodedOctetString(this.part4));
        v.add(new EncodedSequence(v2));
        v.add(new EncodedTaggedObject(true, 0, new EncodedOctetString(this.part5)));

        return new EncodedSequence(v);
    }

    public static EncryptedSequence from(final Object o)
    {
        // An existing instance is returned as is, and a null argument yields null rather than an
        // exception.
        if (o instanceof EncryptedSequence)
        {
            return (EncryptedSequence)o;
        }
        if (o != null)
        {
            return new EncryptedSequence(ObjectSequence.getInstance(o));
        }
        return null;
    }

    // Expects a leading version 0, then the key fields and an optional tagged fifth part.
    private EncryptedSequence(final ObjectSequence v)
    {
        // Element 0 is read and must equal exactly 0, and any other value is rejected before the
        // size is checked.
        if (!IntegerObject.getInstance(v.getObjectAt(0)).getValue().equals(BigInteger.valueOf(0L)))
        {
            throw new IllegalArgumentException("unknown version of sequence");
        }
        // Size 2 means there is no fifth part, and size 3 means the tagged fifth part sits at
        // index 2.
        if (v.size() != 2 && v.size() != 3)
        {
            throw new IllegalArgumentException("key sequence wrong size");
        }
        final ObjectSequence percentDownloaded = ObjectSequence.getInstance(v.getObjectAt(1));
        // The inner sequence holds the version at index 0 and the four parts at indexes 1 to 4, in
        // that fixed order.
        this.version = IntegerObject.getInstance(percentDownloaded.getObjectAt(0)).getValue().intValue();
        this.part1 = ByteArrays.copy(OctetString.getInstance(percentDownloaded.getObjectAt(1)).getOctets());
        this.part2 = ByteArrays.copy(OctetString.getInstance(percentDownloaded.getObjectAt(2)).getOctets());
        this.part3 = ByteArrays.copy(OctetString.getInstance(percentDownloaded.getObjectAt(3)).getOctets());
        this.part4 = ByteArrays.copy(OctetString.getInstance(percentDownloaded.getObjectAt(4)).getOctets());
        if (v.size() == 3)
        {
            // The explicit flag true means the octet string is read from inside the tag wrapper
            // rather than as the tagged object itself.
            this.part5 = ByteArrays.copy(OctetString.getInstance(TaggedObject.getInstance(v.getObjectAt(2)), true).getOctets());
        }
        else
        {
            this.part5 = null;
        }
    }

    public EncryptedSequence(final int version, final byte[] array, final byte[] array2, final byte[] array3, final byte[] array4, final byte[] array5)
    {
        this.version = version;
        this.part1 = ByteArrays.copy(array);
        this.part2 = ByteArrays.copy(array2);
        this.part3 = ByteArrays.copy(array3);
        this.part4 = ByteArrays.copy(array4);
        this.part5 = ByteArrays.copy(array5);
    }
}
