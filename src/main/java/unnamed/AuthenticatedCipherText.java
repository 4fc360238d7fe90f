/*
 * Holds a cipher text together with its authentication tag. The constructor rejects a null for
 * either array, and the getters return the same array references that were passed in.
 */
package unnamed;

@ImmutableType
public final class AuthenticatedCipherText {

    private final byte[] cipherText;


    public byte[] getCipherText() {

        return cipherText;
    }

    /**
     * The authentication tag.
     */
    private final byte[] authTag;


    public byte[] getAuthTag() {

        return authTag;
    }


    public AuthenticatedCipherText(final byte[] cipherText, final byte[] authTag) {

        if (cipherText == null) {
            throw new IllegalArgumentException("The cipher text must not be null");
        }

        // The cipher text is assigned before the tag is checked, but a null tag still throws, so
        // no half-built instance escapes.
        this.cipherText = cipherText;

        if (authTag == null) {
            throw new IllegalArgumentException("The authentication tag must not be null");
        }

        this.authTag = authTag;
    }
}
