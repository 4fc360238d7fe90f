/*
 * Holds a versioned key envelope made of an encrypted key, an IV and an optional pair, and
 * converts it to and from an encoded sequence. The sequence constructor reads elements by position
 * and accepts only version 0. The field constructors take any version and store the arrays as
 * given. The array accessors return copies.
 */
package unnamed;

public class KeyEnvelope
        extends EncodableObject {
    private int version;
    private byte[] encryptedKey;
    private byte[] iv;
    private EncodablePair extra;

    @Override
    public EncodedPrimitive toAsn1Object() {
        EncodableVector vector = new EncodableVector();
        vector.add(new EncodedInteger(version));
        vector.add(new DerOctets(encryptedKey));
        vector.add(new DerOctets(iv));

        // The pair is written as a fourth element only when it is present, which matches the
        // size-4 check when parsing. It is rebuilt from its first and second parts rather than
        // added directly.
        if (extra != null) {
            vector.add(new EncodablePair(
                    extra.getFirst(),
                    extra.getSecond()));
        }

        return new DerEncodedSequence(vector);
    }

    public int version() {
        return version;
    }

    public byte[] encryptedKey() {
        return ByteArrays.copy(encryptedKey);
    }

    public byte[] iv() {
        return ByteArrays.copy(iv);
    }

    public EncodablePair extra() {
        return extra;
    }

    /**
     * Returns an existing KeyEnvelope unchanged and parses any other non-null object as a
     * sequence. A null argument returns null.
     */
    public static KeyEnvelope getInstance(Object obj) {
        if (obj instanceof KeyEnvelope) {
            return (KeyEnvelope) obj;
        }
        else if (obj != null) {
            return new KeyEnvelope(EncodedSequence.from(obj));
        }

        return null;
    }

    public KeyEnvelope(EncodedSequence seq) {
        this.version = EncodedInteger.from(seq.getObjectAt(0)).intValue();
        // Parsing rejects every version other than 0, while the field constructors do not check
        // the version.
        if (this.version != 0) {
            throw new IllegalArgumentException("unrecognized version");
        }

        this.encryptedKey = ByteArrays.copy(OctetString.from(seq.getObjectAt(1)).getOctets());
        this.iv = ByteArrays.copy(OctetString.from(seq.getObjectAt(2)).getOctets());

        // The fourth element is optional
        if (seq.size() == 4) {
            extra = EncodablePair.from(seq.getObjectAt(3));
        }
    }

    /**
     * The arrays are stored without copying, so later changes made by the caller show through. The
     * accessors still return copies.
     */
    public KeyEnvelope(int version, byte[] encryptedKey, byte[] iv, EncodablePair extra) {
        this.version = version;
        this.encryptedKey = encryptedKey;
        this.iv = iv;
        this.extra = extra;
    }

    public KeyEnvelope(int version, byte[] encryptedKey, byte[] iv) {
        this(version, encryptedKey, iv, null);
    }
}
