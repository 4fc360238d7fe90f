/*
 * Pairs an integer offset with raw bytes and converts them to and from a two-element encoded
 * sequence. from returns an OffsetData as is, parses any other non-null object as a sequence, and
 * returns null for null. The public constructor sets the offset to 0.
 */
package unnamed;

public class OffsetData extends EncodableObject {
    private byte[] data;
    private EncodedInteger offset;

    @Override
    public EncodedPrimitive toPrimitive() {
        // The offset goes first and the data second, in the order the sequence constructor reads
        // them back.
        EncodableVector builder = new EncodableVector();
        builder.add(this.offset);
        builder.add(new OctetStringValue(this.data));
        return new SequencePrimitive(builder);
    }

    public byte[] getBytes() {
        return ByteArrayUtil.copy(this.data);
    }

    public static OffsetData from(Object obj) {
        if (obj instanceof OffsetData) {
            return (OffsetData) obj;
        }
        return obj != null ? new OffsetData(EncodedSequence.getInstance(obj)) : null;
    }

    public OffsetData(byte[] data) {
        this.offset = new EncodedInteger(0L);
        this.data = data;
    }

    private OffsetData(EncodedSequence sequence) {
        // Rejects any other length; for example, three elements throw "size of seq = 3".
        if (sequence.size() != 2) {
            int size = sequence.size();
            throw new IllegalArgumentException("size of seq = " + size);
        }
        // Element 0 must be an integer and element 1 an octet string.
        this.offset = EncodedInteger.getInstance(sequence.getElement(0));
        this.data = EncodedOctetString.getInstance(sequence.getElement(1)).getBytes();
    }
}
