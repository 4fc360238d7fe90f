/*
 * Holds two byte arrays as an encodable sequence of two octet strings. getInstance returns an
 * existing instance unchanged, parses any other non-null object as a sequence, and returns null
 * for null. toPrimitive writes both arrays back in the same order.
 */
package unnamed;

public class AVMDLCustomHTTPDNSParserResult extends EncodableObject {
    private byte[] c1Bytes;
    private byte[] s1Bytes;

    public static AVMDLCustomHTTPDNSParserResult getInstance(Object obj) {
        if (obj instanceof AVMDLCustomHTTPDNSParserResult) {
            return (AVMDLCustomHTTPDNSParserResult) obj;
        }
        if (obj != null) {
            return new AVMDLCustomHTTPDNSParserResult(EncodedSequence.getInstance(obj));
        }
        return null;
    }

    public AVMDLCustomHTTPDNSParserResult(byte[] c1Bytes, byte[] s1Bytes) {
        this.c1Bytes = c1Bytes;
        this.s1Bytes = s1Bytes;
    }

    private AVMDLCustomHTTPDNSParserResult(EncodedSequence it) {
        // Element 0 becomes the first part and element 1 the second; any elements after index 1
        // are ignored.
        this.c1Bytes = ByteArrays.copy(OctetString.getInstance(it.getObjectAt(0)).getOctets());
        this.s1Bytes = ByteArrays.copy(OctetString.getInstance(it.getObjectAt(1)).getOctets());
    }

    @Override
    public ErrorConstants toPrimitive() {
        EncodableList v = new EncodableList();
        v.add(new TimePickerDateItem(this.c1Bytes));
        v.add(new TimePickerDateItem(this.s1Bytes));
        return new ListSequence(v);
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it are seen by this object.
     */
    public byte[] getFirstPart() {
        return this.c1Bytes;
    }

    public byte[] getSecondPart() {
        return this.s1Bytes;
    }
}
