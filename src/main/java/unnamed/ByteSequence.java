/*
 * Wraps an octet string and an optional second element as a sequence of one or two parts. It can
 * be built directly from bytes or read back from a parsed sequence through fromObject. toPrimitive
 * writes the octet string first and adds the second element only when it is set, so a decoded
 * value keeps the same shape it was read with.
 */
package unnamed;

public class ByteSequence extends AsnObject {
    private AsnOctetString primary;
    private SecondaryElement secondary;

    /**
     * The bytes are copied before wrapping, so later changes to the caller's array do not reach
     * this object.
     */
    public ByteSequence(byte[] encodedData, SecondaryElement secondaryElement) {
        primary = new DerOctets(ByteArrayUtils.copyOf(encodedData));
        secondary = secondaryElement;
    }

    public ByteSequence(byte[] encodedData) {
        primary = new DerOctets(ByteArrayUtils.copyOf(encodedData));
    }

    /**
     * Sequences with zero or more than two elements are rejected. Element 0 is always the octet
     * string and element 1, when present, is the second element.
     */
    private ByteSequence(AsnSequence sequence) {
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }

        primary = AsnOctetString.getInstance(sequence.getObjectAt(0));

        if (sequence.size() > 1) {
            secondary = SecondaryElement.getInstance(sequence.getObjectAt(1));
        }
    }

    public SecondaryElement getSecondary() {
        return secondary;
    }

    public byte[] toByteArray() {
        return this.primary.getOctets();
    }

    /**
     * An existing instance is returned as is, and null input gives null. Any other object is
     * parsed as a sequence and goes through the size check in the private constructor.
     */
    public static ByteSequence fromObject(Object obj) {
        if (obj instanceof ByteSequence) {
            return (ByteSequence) obj;
        } else if (obj != null) {
            return new ByteSequence(AsnSequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnPrimitive toPrimitive() {
        // The capacity of 2 matches the largest case: the octet string plus the optional second
        // element.
        AsnVector v = new AsnVector(2);
        v.add(primary);
        if (this.secondary != null) {
            v.add(this.secondary);
        }
        return new AsnDerSequence(v);
    }
}
