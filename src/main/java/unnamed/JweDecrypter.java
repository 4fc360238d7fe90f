/*
 * Provider interface that turns a JWE header plus its encoded key, IV, ciphertext and tag into
 * plaintext, or fails with JOSEException.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

public interface JweDecrypter
    extends JweProvider {

    /**
     * @return the plaintext.
     */
    public byte[] decrypt(final JweHeader header,
                          final EncodedPart encryptedKey,
                          final EncodedPart iv,
                          final EncodedPart cipherText,
                          final EncodedPart authTag)
        throws JOSEException;
}
