/*
 * Keeps its own copy of a byte range along with the DataElement it was built for, so later writes
 * to the source array do not reach it.
 */
package unnamed;

public class ByteSlice implements DataElement {
    private DataElement delegate;
    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public DataElement getDelegate() {
        return delegate;
    }

    public ByteSlice(DataElement delegate, byte[] bytes, int offset, int length) {
        this.bytes = new byte[length];
        this.delegate = delegate;
        System.arraycopy(bytes, offset, this.bytes, 0, length);
    }

    public ByteSlice(DataElement delegate, byte[] bytes) {
        this(delegate, bytes, 0, bytes.length);
    }
}
