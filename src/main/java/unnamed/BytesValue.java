/*
 * Holds a byte array for an owner, passing it through ByteArrays.copyOf on storage and on each
 * getter call.
 */
package unnamed;

public class BytesValue extends AbstractValue {
    private byte[] bytes;

    public byte[] getBytes() {
        return ByteArrays.copyOf(bytes);
    }

    public byte[] getBytesCopy() {
        return getBytes();
    }

    public BytesValue(ValueOwner owner, byte[] bs) {
        super(true, owner);
        bytes = ByteArrays.copyOf(bs);
    }

}
