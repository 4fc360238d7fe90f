/*
 * Wraps a byte string as a primitive encodable value that writes itself under tag 25, and compares
 * and hashes by byte content.
 */
package unnamed;

import java.io.IOException;

public class GraphicStringValue
        extends EncodablePrimitive {
    private final byte[] bytes;

    @Override
    public int hashCode() {
        return ByteArrays.hash(bytes);
    }

    @Override
    int encodedLength() {
        // One byte for the tag, then the size of the length field, then the content; for 10
        // content bytes with a one-byte length field, that is 1 + 1 + 10 = 12.
        return 1 + LengthEncoding.sizeOf(bytes.length) + bytes.length;
    }

    @Override
    boolean isConstructed() {
        return false;
    }

    @Override
    boolean contentEquals(EncodablePrimitive that) {
        if (!(that instanceof GraphicStringValue)) {
            return false;
        }
        GraphicStringValue other = (GraphicStringValue)that;
        return ByteArrays.areEqual(bytes, other.bytes);
    }

    @Override
    void encode(EncodingStream encoder) throws IOException {
        encoder.writeTagged(25, bytes);
    }

    public GraphicStringValue(byte[] value) {
        bytes = ByteArrays.copyOf(value);
    }
}
