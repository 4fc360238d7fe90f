/*
 * Wraps either a StructuredData delegate or a raw ByteData source, with exactly one set by each
 * constructor. Each accessor asks the delegate when there is one and otherwise falls back to the
 * bytes. wrap turns arbitrary objects into a wrapper.
 */
package unnamed;

public class DataWrapper extends EncodableObject implements ChoiceType {
    private StructuredData delegate;
    private ByteData byteSource;

    public DataWrapper(StructuredData delegate) {
        this.delegate = delegate;
    }

    private DataWrapper(ByteData byteSource) {
        this.byteSource = byteSource;
    }

    public DataWrapper(byte[] bytes) {
        this.byteSource = new RawByteData(bytes);
    }

    public Primitive toPrimitive() {
        StructuredData delegate = this.delegate;
        // Returning byteSource as a Primitive means ByteData is a Primitive type.
        return delegate == null ? this.byteSource : delegate.toPrimitive();
    }

    public byte[] getBytes() {
        StructuredData delegate = this.delegate;
        return (delegate == null ? this.byteSource : delegate.getByteData()).getBytes();
    }

    public Tags getTags() {
        StructuredData delegate = this.delegate;
        // Raw bytes carry no tags of their own, so a Tags holding only the default tag stands in.
        return delegate == null ? new Tags(TagConstants.DEFAULT_TAG) : delegate.getTags();
    }

    public static DataWrapper wrap(Object obj) {
        if (obj instanceof DataWrapper) {
            return (DataWrapper) obj;
        }
        // An existing wrapper comes back as it is, ByteData is wrapped directly, and anything else
        // goes through StructuredData.getInstance.
        return obj instanceof ByteData ? new DataWrapper((ByteData) obj) : new DataWrapper(StructuredData.getInstance(obj));
    }
}
