/*
 * Holds a key as an encoded byte string and as a decoded Links value. Built from a Links, it
 * normalizes it and stores its encoding at once; built from an encoding, it keeps a KeyDecoder and
 * decodes on the first getLinks call. toPrimitive returns the stored byte string.
 */
package unnamed;

public class LinkedKeyHolder extends EncodableObject {
    private final ByteString keyData;
    private Links links;
    private KeyDecoder factory;

    @Override public ErrorConstants toPrimitive() {
        return keyData;
    }

    // true when the encoding starts with the marker byte 0x02 or 0x03
    public boolean hasPrefixTwoOrThree() {
        // Null or empty bytes return false instead of reading index 0.
        final byte[] bytes = keyData.getBytes();
        return bytes != null && bytes.length > 0 && (bytes[0] == 0x02 || bytes[0] == 0x03);
    }

    public byte[] getKeyBytes() {
        return ByteArrays.copy(keyData.getBytes());
    }

    // decoded lazily when the holder was built from an encoding
    public Links getLinks() {
        // The lock makes concurrent first calls decode once and share one normalized result.
        synchronized (this) {
            if (links == null) {
                // Only reached for holders built from an encoding, since the Links constructor
                // sets links and leaves factory null.
                links = factory.decode(keyData.getBytes())
                        .normalize();
            }
            return links;
        }
    }

    public LinkedKeyHolder(final Links key,
                             final boolean isPrivate) {
        // isPrivate picks which encoding of the key is stored as the byte string.
        this.links = key.normalize();
        this.keyData = new TimePickerDateItem(key.getEncoded(isPrivate));
    }

    public LinkedKeyHolder(final KeyDecoder factory, final byte[] encoding) {
        this.factory = factory;
        this.keyData = new TimePickerDateItem(ByteArrays.copy(encoding));
    }

    public LinkedKeyHolder(final KeyDecoder factory, ByteString keyData) {
        this(factory, keyData.getBytes());
    }
}
