/*
 * Recipient that decrypts enveloped content with a secret key. createOperator unwraps the content
 * key, builds one content cipher for the content algorithm, and returns an operator whose decrypt
 * wraps each stream in a DecryptingInputStream using that cipher.
 */
package unnamed;

import java.io.InputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.bouncycastle.cms.CMSException;

public class SecretKeyEnvelopedRecipient extends SecretKeyRecipient {
    @Override // unnamed.SecretKeyRecipient
    public DecryptionOperator createOperator(AlgorithmId keyAlgorithm, AlgorithmId contentAlgorithm, byte[] encryptedKey) throws CMSException {
        Key secretKey = unwrapContentKey(keyAlgorithm, contentAlgorithm, encryptedKey);
        // Created once per operator, so every stream this operator decrypts shares this one
        // cipher.
        final Cipher contentCipher = cipherHelper.createContentCipher(secretKey, contentAlgorithm);
        return new DecryptionOperator(new StreamDecryptor() { // from class: unnamed.SecretKeyEnvelopedRecipient.1
            @Override // unnamed.AlgorithmHolder
            public AlgorithmId getAlgorithmId() {
                // Reports the content algorithm, not the key wrapping algorithm.
                return contentAlgorithm;
            }

            @Override // unnamed.StreamDecryptor
            public InputStream decrypt(InputStream inputStream) {
                return new DecryptingInputStream(inputStream, contentCipher);
            }
        });
    }

    public SecretKeyEnvelopedRecipient(SecretKey secretKey) {
        super(secretKey);
    }
}
