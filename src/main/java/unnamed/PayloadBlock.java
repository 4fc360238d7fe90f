/*
 * Holds a byte payload and an integer encoding type, and maps them to and from a sequence of one
 * or two fields. The type is written only when it is not 12, and reading falls back to 12 when the
 * sequence has a single element, so the default survives a round trip without being stored.
 */
package unnamed;

public class PayloadBlock extends EncodableObject {
    private byte[] payload;
    private int encodingType;

    @Override // unnamed.EncodableObject
    public EncodedValue createEncoder() {
        ValueVector encoder = new ValueVector(2);
        encoder.add(new OctetValue(this.payload));
        if (this.encodingType != 12) {
            encoder.add(new IntegerValue(this.encodingType));
        }
        return new SequenceValue(encoder);
    }

    public byte[] getPayload() {
        return ArrayUtil.copy(this.payload);
    }

    public int getEncodingType() {
        return this.encodingType;
    }

    /**
     * Returns null for null and the same instance for a PayloadBlock, and parses anything else as
     * a sequence.
     */
    public static PayloadBlock wrap(Object obj) {
        if (obj instanceof PayloadBlock) {
            return (PayloadBlock) obj;
        }
        if (obj != null) {
            return new PayloadBlock(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public PayloadBlock(byte[] payload, int encodingType) {
        this.payload = ArrayUtil.copy(payload);
        this.encodingType = encodingType;
    }

    private PayloadBlock(SequenceReader sequence) {
        this.payload = OctetReader.getInstance(sequence.getObjectAt(0)).getOctets();
        // A sequence with only the octet field yields encoding type 12.
        this.encodingType = sequence.size() == 2 ? IntegerValue.getInstance(sequence.getObjectAt(1)).intValue() : 12;
    }
}
