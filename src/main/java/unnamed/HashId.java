/*
 * Holds a hash identifier of exactly eight bytes; from returns an existing HashId unchanged,
 * hashes any other non-null object through Hasher, and returns null for null.
 */
package unnamed;

public class HashId extends ByteArrayValue {
    public HashId(final byte[] bytes) {
        super(bytes);
        if (bytes.length != SIZE_IN_BYTES) {
            throw new IllegalArgumentException("hash id not " + SIZE_IN_BYTES + " bytes");
        }
    }

    public static HashId from(final Object object) {
        if (object instanceof HashId) {
            return (HashId) object;
        }

        if (object != null) {
            // The constructor throws unless Hasher's bytes number exactly eight.
            return new HashId(Hasher.hash(object).getBytes());
        }

        return null;
    }

    private static final int SIZE_IN_BYTES = 8;

}
