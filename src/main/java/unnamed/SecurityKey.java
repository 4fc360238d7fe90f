/*
 * Holds the key bytes for a security category and rejects key material whose length differs from
 * KeySizes.keyLength for that category. The bytes pass through ByteArrays.copy both when stored
 * and when returned.
 */
package unnamed;

public final class SecurityKey extends KeyBase
{
    private int securityCategory;
    private byte[] keyBytes;

    public int getSecurityCategory()
    {
        return securityCategory;
    }

    public byte[] getKeyBytes()
    {
        return ByteArrays.copy(keyBytes);
    }

    public SecurityKey(int securityCategory, byte[] keyMaterial)
    {
        super(false);

        if (keyMaterial.length != KeySizes.keyLength(securityCategory))
        {
            throw new IllegalArgumentException("invalid key size for security category");
        }

        this.securityCategory = securityCategory;
        this.keyBytes = ByteArrays.copy(keyMaterial);
    }
}
