package unnamed;

/**
 * Holds a cipher text together with its authentication tag.
 */
@Immutable
public final class CipherTextAndTag
{

    /**
     * Both arrays are kept and handed out as given, without copying, so changes through any
     * holder's reference show up here.
     */
    private final byte[] cipherText;
    private final byte[] authTag;

    /**
     * Creates an instance of this class with the given cipher text
     * and authentication tag.
     *
     * @param cipherText  the cipher text.
     * @param authTag  the authentication tag.
     */
    public CipherTextAndTag(byte[] cipherText, byte[] authTag)
    {
        // Only null is rejected, empty arrays pass, and the cipher text is checked before the tag.
        if (cipherText == null)
        {
            throw new IllegalArgumentException("The cipher text must not be null");
        }
        this.cipherText = cipherText;

        if (authTag == null)
        {
            throw new IllegalArgumentException("The authentication tag must not be null");
        }
        this.authTag = authTag;
    }


    /**
     * Returns the cipher text.
     *
     * @return  the cipher text.
     */
    public byte[] getCipherText()
    {
        return this.cipherText;
    }

    /**
     * Returns the authentication tag.
     *
     * @return  the authentication tag.
     */
    public byte[] getAuthTag()
    {
        return this.authTag;
    }
}
