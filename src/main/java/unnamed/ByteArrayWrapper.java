/*
 * Wraps a byte array as an EncodablePrimitive whose encoding is a 23 tag byte, a length and then
 * the bytes; computeSize counts exactly what writeTo emits, and equality and hashing go by
 * content.
 */
package unnamed;

public class ByteArrayWrapper extends EncodablePrimitive {
    private byte[] data;
    @Override
    public String toString() {
        return ByteStrings.fromBytes(this.data);
    }
    @Override
    public int hashCode() {
        return ByteArrays.hashOf(this.data);
    }
    @Override
    int computeSize() {
        // For a 5-byte array the size is lengthSize(5) for the length field, plus 1 for the tag
        // byte, plus 5 data bytes.
        int length = this.data.length;
        return LengthEncoding.lengthSize(length) + 1 + length;
    }
    @Override
    boolean isEqualTo(EncodablePrimitive packet) {
        return packet instanceof ByteArrayWrapper && ByteArrays.contentEquals(this.data, ((ByteArrayWrapper)packet).data);
    }
    @Override
    void writeTo(EncodingOutputStream codedOutputByteBufferNano) {
        // tag 23, then the length, then the raw bytes
        codedOutputByteBufferNano.writeByte(23);
        final int length = this.data.length;
        codedOutputByteBufferNano.writeLength(length);
        for (int i = 0; i != length; ++i) {
            codedOutputByteBufferNano.writeByte(this.data[i]);
        }
    }
    ByteArrayWrapper(byte[] array) {
        this.data = array;
    }
    @Override
    boolean isDefaultInstance() {
        return false;
    }
}
