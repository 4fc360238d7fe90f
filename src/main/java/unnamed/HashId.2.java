/*
 * Wraps exactly 10 bytes as a BinaryIdentifier. from() returns an existing HashId unchanged,
 * converts any other non-null object through BinaryData, and returns null for null.
 */
package unnamed;

/**
 * Binary identifier that must be exactly 10 bytes long.
 */
public class HashId extends BinaryIdentifier {

    public static HashId from(Object obj) {
        if (obj instanceof HashId) return (HashId) obj;
        if (obj != null)
            return new HashId(BinaryData.getInstance(obj).getBytes());
        return null;
    }

    public HashId(byte[] data) {
        super(data);
        if (data.length != 10) throw new IllegalArgumentException("hash id not 10 bytes");
    }
}
