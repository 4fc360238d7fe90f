/*
 * Holds a byte array, always storing and returning it through ByteArrays.copyOf. Instances can be
 * built from raw bytes, from a ByteCodec, from encoded Input, from a Holder entry read under
 * Settings.DEFAULT_KEY, or from any object that ByteCodec can decode.
 */
package unnamed;

public class ThemedSpinnerAdapter extends BaseBytes {
    private byte[] bytes;
    @Override
    public Copyable copy() {
        // copy() returns a ByteWrapper, not this type, built from the getBytes() result.
        return new ByteWrapper(getBytes());
    }
    public byte[] getBytes() {
        return ByteArrays.copyOf(bytes);
    }

    public static ThemedSpinnerAdapter fromEncoded(Input input, boolean needEncode) {
        return from(ByteCodec.encode(input, needEncode));
    }
    public static ThemedSpinnerAdapter from(Object obj) {
        if (obj instanceof ThemedSpinnerAdapter) {
            return (ThemedSpinnerAdapter) obj;
        }
        // An existing instance is returned as is, null gives null, and any other object is decoded
        // through ByteCodec into a new instance.
        return obj == null ? null : new ThemedSpinnerAdapter(ByteCodec.decode(obj));
    }
    public static ThemedSpinnerAdapter fromHolder(Holder holder) {
        return from(Holder.read(holder, Settings.DEFAULT_KEY));
    }

    public ThemedSpinnerAdapter(byte[] bytes) {
        this.bytes = ByteArrays.copyOf(bytes);
    }
    protected ThemedSpinnerAdapter(ByteCodec codec) {
        this(codec.toBytes());
    }
}
