/*
 * Wraps a byte array as an encodable value that is never a message. It is compared and hashed
 * through ByteArrays helpers over the array, and written in one writeEncoded call under tag 24.
 */
package unnamed;

import java.io.IOException;

public class ByteArrayValue extends EncodableValue
{
    private byte[] value;

    ByteArrayValue(byte[] value) { this.value = value; }

    @Override
    boolean isEqualTo(final EncodableValue obj) {
        // A null argument or any other value type is never equal, since instanceof fails for both.
        if (!(obj instanceof ByteArrayValue)) {
            return false;
        }
        return ByteArrays.areEqual(value,
                ((ByteArrayValue) obj).value);
    }

    @Override
    public int hashCode() { return ByteArrays.hashOf(value); }

    @Override
    boolean isMessage() { return false; }

    // tag byte + encoded length + content
    @Override
    int getSerializedSize() {
        int len = value.length;
        return LengthEncoding.lengthOfLength(len) + 1 + len;
    }

    @Override
    void writeTo(final EncodingOutputStream output) throws IOException {
        output.writeEncoded(24, value);
    }
}
