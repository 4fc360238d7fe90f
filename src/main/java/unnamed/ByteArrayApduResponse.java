/*
 * Holds exactly two bytes and rejects any other length at construction. It converts to and from a
 * primitive form through TimePickerDateItem.
 */
package unnamed;

public class ByteArrayApduResponse extends EncodableObject {
    private final byte[] data;

    @Override
    public ErrorConstants toPrimitive() {
        return new TimePickerDateItem(data);
    }

    public byte[] getData() {
        return ByteArrayUtil.copy(data);
    }

    /**
     * Returns the same instance when given one and null for null. Otherwise it builds a new
     * instance from TimePickerDateItem's conversion, which still passes the length check.
     */
    public static ByteArrayApduResponse fromObject(Object value) {
        if (value instanceof ByteArrayApduResponse)
            return (ByteArrayApduResponse) value;
        else if (value != null)
            return new ByteArrayApduResponse(TimePickerDateItem.fromObject(value));
        else
            return null;
    }

    private void validateLength() {
        if (data.length != 2)
            throw new IllegalArgumentException("laId must be 2 octets");
    }

    public ByteArrayApduResponse(byte[] data) {
        this.data = data;
        this.validateLength();
    }

    private ByteArrayApduResponse(OctetString pc) {
        this(pc.getBytes());
    }
}
