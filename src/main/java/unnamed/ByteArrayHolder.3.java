/*
 * Stores a byte array passed through ByteArrays.copy when constructed and again on every read.
 */
package unnamed;

public class ByteArrayHolder extends BaseHolder {
    private final byte[] bytes;

    public byte[] getBytes() {
        return ByteArrays.copy(this.bytes);
    }

    public ByteArrayHolder(byte[] bytes) {
        super(true);
        this.bytes = ByteArrays.copy(bytes);
    }
}
