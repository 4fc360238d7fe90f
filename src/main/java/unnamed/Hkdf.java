package unnamed;

/**
 * Holds the input keying material, an optional salt, the info bytes and an extract flag. The
 * fields are assigned only in the private constructor.
 */
public class Hkdf implements ReactNativeHost {
    private final byte[] ikm;
    private final boolean extractEnabled;
    private final byte[] salt;
    private final byte[] info;

    public boolean isExtractEnabled() {
        return extractEnabled;
    }

    public byte[] getSalt() {
        // The field is null when the salt passed in was null or empty.
        return ByteArrays.getAuthRequestContext(salt);
    }

    public byte[] getInfo() {
        return ByteArrays.getAuthRequestContext(info);
    }

    public byte[] getIkm() {
        return ByteArrays.getAuthRequestContext(ikm);
    }

    /**
     * Creates a Hkdf with the extract flag set and no salt.
     *
     * @param ikm          the input keying material.
     * @param info         the context information; null is stored as an empty array.
     * @return initialized Hkdf
     */
    public static Hkdf create(byte[] ikm, byte[] info) {
        // Only this factory sets the extract flag. The other factory and the public constructor
        // leave it false.
        return new Hkdf(ikm, true, null, info);
    }

    /**
     * Creates a Hkdf without salt and info, with the extract flag cleared.
     *
     * @param ikm          the input keying material.
     * @return initialized Hkdf
     */
    public static Hkdf create(byte[] ikm) {
        return new Hkdf(ikm, false, null, null);
    }

    /**
     * Creates a Hkdf with the extract flag cleared.
     *
     * @param ikm          the input keying material.
     * @param salt         the optional salt value; null or empty means no salt.
     * @param info         the context information; null is stored as an empty array.
     */
    public Hkdf(byte[] ikm, byte[] salt, byte[] info) {
        this(ikm, false, salt, info);
    }

    /**
     * Stores copies of the given arrays.
     *
     * @param ikm          the input keying material; can't be null.
     * @param useExtractVersion value of the extract flag.
     * @param salt         the optional salt value; null or empty means no salt.
     * @param info         the context information; null is stored as an empty array.
     */
    private Hkdf(byte[] ikm, boolean useExtractVersion, byte[] salt, byte[] info) {
        if (ikm == null)
            throw new IllegalArgumentException("IKM (input keying material) should not be null");

        this.ikm = ByteArrays.getAuthRequestContext(ikm);
        this.extractEnabled = useExtractVersion;

        // An empty salt is stored as null, so "no salt" has one representation and callers test
        // only for null.
        if (salt == null || salt.length == 0)
            this.salt = null;
        else
            this.salt = ByteArrays.getAuthRequestContext(salt);

        // The info field is never null after construction. A null argument becomes a zero-length
        // array.
        if (info == null)
            this.info = new byte[0];
        else
            this.info = ByteArrays.getAuthRequestContext(info);
    }
}
