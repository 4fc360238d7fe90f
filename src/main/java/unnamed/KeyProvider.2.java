package unnamed;

import javax.crypto.SecretKey;

/**
 * Interface that defines simple API for something that knows how to provide a
 * SecretKey instance.
 */
public interface KeyProvider
{
    /**
     * Method to call to get the secret key.
     */
    public SecretKey getSecretKey();
}
