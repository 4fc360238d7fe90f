/*
 * Wraps raw bytes as a primitive encodable string, decoding them to text only when asked. Equality
 * and hashing follow the byte content, and encoding writes the bytes under tag value 22.
 */
package unnamed;

import java.io.IOException;

public class Ia5String extends EncodablePrimitive {
    private final byte[] data;

    Ia5String(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return getString();
    }

    public String getString() {
        return StringDecoding.fromBytes(data);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(data);
    }

    @Override
    int encodedLength() {
        // Sums 1, the size of the length field and the content size; for 5 data bytes this is 1 +
        // lengthOfLength(5) + 5.
        return 1 + LengthEncoding.lengthOfLength(data.length) + data.length;
    }

    @Override
    boolean primitiveEquals(EncodablePrimitive obj) {
        // Only another Ia5String can match, and then only with identical bytes.
        if (!(obj instanceof Ia5String)) {
            return false;
        }
        Ia5String scope = (Ia5String) obj;
        return ByteArrays.areEqual(data, scope.data);
    }

    @Override
    void encode(EncodingOutputStream aSNOutputStream) throws IOException {
        aSNOutputStream.writeEncoded(22, data);
    }

    @Override
    boolean isConstructed() {
        return false;
    }
}
