/*
 * Holds a key's security category and its bytes, accepting only byte arrays whose length equals
 * SecurityParameters.keySize for that category.
 */
package unnamed;

public final class SecurityKey
    extends AbstractKey
{
    private int category;
    private byte[] keyBytes;

    public int getCategory() {
        return category;
    }

    public byte[] getEncoded() {
        return ByteUtils.copy(keyBytes);
    }

    public SecurityKey(int category, byte[] keyBytes) {
        super(true);
        int keySizeBytes = SecurityParameters.keySize(category);

        // A length that does not match the category's size throws IllegalArgumentException before
        // any field is set.
        if (keyBytes.length != keySizeBytes) {
            throw new IllegalArgumentException("invalid key size for security category");
        }

        this.category = category;
        this.keyBytes = ByteUtils.copy(keyBytes);
    }
}
