/*
 * A two-part encodable value: a header element followed by an octet string. It can be built from
 * its parts or parsed from a sequence. It is written back out as a two-element sequence in the
 * same order.
 */
package unnamed;

public class SerializedPair extends EncodableObject {
    private final HeaderElement first;
    private final OctetData second;

    /**
     * Returns the same instance when given one, null for null, and otherwise parses the object as
     * a sequence.
     */
    public static SerializedPair fromObject(Object object) {
        if (object instanceof SerializedPair) {
            return (SerializedPair) object;
        }
        return object != null ? new SerializedPair(SequenceObject.getInstance(object)) : null;
    }

    public SerializedPair(HeaderElement first, byte[] second) {
        this.first = first;
        this.second = new EncodedOctetData(ByteArrays.copy(second));
    }

    public HeaderElement getFirst() {
        return this.first;
    }

    public byte[] toBytes() {
        return ByteArrays.copy(this.second.getBytes());
    }

    private SerializedPair(SequenceObject array) {
        // Element order must match toPrimitive: the header is at index 0 and the octets are at
        // index 1.
        this.first = HeaderElement.getInstance(array.getObjectAt(0));
        this.second = OctetData.getInstance(array.getObjectAt(1));
    }

    @Override
    public PrimitiveObject toPrimitive() {
        EncodableVector bs = new EncodableVector(2);
        bs.add(this.first);
        bs.add(this.second);
        return new EncodedSequence(bs);
    }
}
