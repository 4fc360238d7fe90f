/*
 * Holds a byte array, run through ByteArrays.copy on construction and on each read, plus an
 * optional string for the superclass.
 */
package unnamed;

public class BytesItem extends VendorDetailModelItem {
    private final byte[] bytes;

    public byte[] getBytes() {
        return ByteArrays.copy(bytes);
    }

    public BytesItem(byte[] bytes, String str) {
        super(false, str);
        this.bytes = ByteArrays.copy(bytes);
    }

    public BytesItem(byte[] bytes) {
        super(false, null);
        this.bytes = ByteArrays.copy(bytes);
    }
}
