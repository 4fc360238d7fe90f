/*
 * Wraps a byte array as a primitive encoded value that is written under tag 20. It is compared and
 * hashed by the contents of the array and is turned into text through ByteText.
 */
package unnamed;

import java.io.IOException;

public class TaggedByteString extends EncodedPrimitive {
    private byte[] bytes;

    public TaggedByteString(byte[] data) {
        this.bytes = ByteArrays.copyOf(data);
    }

    @Override
    boolean isConstructed() {
        return false;
    }

    @Override
    boolean valueEquals(EncodedPrimitive other) {
        // Only another TaggedByteString can match, so a primitive of a different type holding the
        // same bytes compares unequal.
        if (!(other instanceof TaggedByteString)) {
            return false;
        }
        return ByteArrays.contentEquals(this.bytes, ((TaggedByteString) other).bytes);
    }

    // one tag byte, the length field and the contents
    @Override
    int encodedLength() {
        return LengthEncoding.lengthFieldSize(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    void encode(EncodingOutputStream out) throws IOException {
        out.writeTagged(20, this.bytes);
    }

    @Override
    public int hashCode() {
        // Hashing the contents keeps hashCode consistent with valueEquals whenever two byte arrays
        // are equal.
        return ByteArrays.contentHash(this.bytes);
    }

    @Override
    public String toString() {
        return getString();
    }

    public String getString() {
        return ByteText.decode(this.bytes);
    }
}
