package unnamed;

import com.nimbusds.jose.JOSEException;

import java.security.Key;

/**
 * Implementations turn the key argument into a DecryptedKey for the given header, or throw
 * JOSEException.
 */
public interface JweKeyDecryptor extends JweAlgorithmProvider {

    /**
     * Decrypts a key for the given JWE header.
     *
     * @param header       The JWE header.
     * @param encryptedKey The key to use.
     *
     * @return The decrypted key.
     *
     * @throws JOSEException If the key cannot be decrypted.
     */
    DecryptedKey decryptKey(JweHeaderData   header,
                                                Key encryptedKey) throws JOSEException;
}
