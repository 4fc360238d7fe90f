package unnamed;

/**
 * Base class for keys.
 */
public abstract class AbstractKey extends KeyBase
{
    /**
     * Subclasses supply the block size, key bytes, and separate encryption and decryption
     * parameters.
     */
    protected AbstractKey(KeyParameters parameters)
    {
        super(parameters);
    }

    /**
     * Get the block size.
     */
    public abstract int getBlockSize();

    /**
     * Get the key bytes.
     */
    public abstract byte[] getKey();

    /**
     * Get the encryption parameters of the key.
     */
    public abstract KeyParameters getEncryptionParameters();

    /**
     * Get the decryption parameters of the key.
     */
    public abstract KeyParameters getDecryptionParameters();
}
