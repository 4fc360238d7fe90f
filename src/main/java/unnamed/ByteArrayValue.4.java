/*
 * Wraps a raw byte array as an encodable value whose primitive form is a one-element sequence
 * holding an octet string. The sequence constructor reverses that encoding by copying the octets
 * out of element zero.
 */
package unnamed;

public class ByteArrayValue extends EncodableObject {

    private byte[] bytes;

    /**
     * Reuses an existing instance, parses anything else as a sequence, and maps null to null.
     */
    public static ByteArrayValue wrap(final Object object) {
        if (object instanceof ByteArrayValue) {
            return (ByteArrayValue) object;
        }

        if (object != null) {
            return new ByteArrayValue(SequenceObject.fromObject(object));
        }

        return null;
    }


    @Override
    public PrimitiveObject toPrimitive() {
        EncodableVector notificationsp = new EncodableVector();

        notificationsp.add(new OctetStringValue(this.bytes));

        return new EncodedSequence(notificationsp);
    }

    /**
     * Returns the byte array instance.
     */
    public byte[] getBytes() {
        return this.bytes;
    }

    public ByteArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public ByteArrayValue(SequenceObject seq) {
        this.bytes = ByteArrays.copyOf(OctetStringObject.fromObject(seq.getElement(0)).getOctets());
    }


}
