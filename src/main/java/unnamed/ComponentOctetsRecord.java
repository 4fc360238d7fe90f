/*
 * Wraps two ASN.1 components and a byte string, and converts to and from a three-element DER
 * sequence in the order first, second, octets. Both constructors clone the byte array on the way
 * in, and getOctets clones it on the way out, so no caller ever holds the stored array.
 * getInstance returns an existing instance unchanged, parses any other non-null object as a
 * sequence, and returns null for null.
 */
package unnamed;

public class ComponentOctetsRecord extends AsnObject {
    private final AsnComponent first;
    private final AsnComponent second;
    private final byte[] octets;

    // Encoded as a three-element sequence: first, second, octets.
    @Override
    public AsnPrimitive toAsnPrimitive() {
        AsnEncodableVector vector = new AsnEncodableVector(3);
        vector.add(this.first);
        vector.add(this.second);
        // getOctets returns a copy, so wrapping it in the DER octet string leaves the stored bytes
        // untouched.
        vector.add(new DerOctetString(getOctets()));
        return new DerSequence(vector);
    }

    public byte[] getOctets() {
        return ArrayUtil.cloneBytes(this.octets);
    }

    public AsnComponent getSecond() {
        return this.second;
    }

    public AsnComponent getFirst() {
        return this.first;
    }

    public static ComponentOctetsRecord getInstance(Object obj) {
        if (obj instanceof ComponentOctetsRecord) {
            return (ComponentOctetsRecord) obj;
        }
        if (obj != null) {
            return new ComponentOctetsRecord(AsnSequence.getInstance(obj));
        }
        return null;
    }

    public ComponentOctetsRecord(AsnComponent first, AsnComponent second, byte[] bArr) {
        this.first = first;
        this.second = second;
        this.octets = ArrayUtil.cloneBytes(bArr);
    }

    private ComponentOctetsRecord(AsnSequence sequence) {
        // A sequence of any other length is rejected before parsing starts; for example, a
        // two-element sequence throws here.
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("incorrect sequence size");
        }
        this.first = AsnComponent.getInstance(sequence.getObjectAt(0));
        this.second = AsnComponent.getInstance(sequence.getObjectAt(1));
        this.octets = ArrayUtil.cloneBytes(AsnOctetString.getInstance(sequence.getObjectAt(2)).getOctets());
    }
}
