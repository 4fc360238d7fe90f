package unnamed;

import java.security.spec.EncodedKeySpec;

/**
 * Holds key bytes with no structured encoding. Consumers tell it apart by the "RAW" format name.
 */
public class RawKeySpec extends EncodedKeySpec {
    /**
     * Creates a key specification with the specified encoded key.
     *
     * @param encodedKey the encoded key
     */
    public RawKeySpec(byte[] encodedKey) {
        super(encodedKey);
    }

    /**
     * Returns the name of the encoding format associated with this
     * key specification.
     *
     * @return the string {@code "RAW"}.
     */
    @Override
    public String getFormat() {
        return "RAW";
    }
}
