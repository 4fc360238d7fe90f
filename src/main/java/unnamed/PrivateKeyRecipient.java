/*
 * Acts as a CMS key-transport recipient holding a private key. For each call it recovers the
 * content encryption key, builds a content cipher for the content algorithm, and returns an
 * operator whose decryptor wraps input streams so they decrypt through that cipher.
 */
package unnamed;

import java.io.InputStream;
import java.security.Key;
import java.security.PrivateKey;

import javax.crypto.Cipher;

import org.bouncycastle.cms.CMSException;

/**
 * Private key recipient.
 */
public class PrivateKeyRecipient extends KeyTransportRecipient {
    /**
     * Creates the recipient from the specified private key.
     */
    public PrivateKeyRecipient(final PrivateKey privateKey) {
        super(privateKey);
    }

    @Override
    public DecryptionOperator getRecipientOperator(
            AlgorithmId keyEncryptionAlgorithm,
            final AlgorithmId contentEncryptionAlgorithm,
            RecipientInfoData recipientInfo, OctetString ukm, byte[] contentEncryptionKey)
            throws CMSException {
        // Obtains the content key through the inherited extractSecretKey from the algorithms,
        // recipient info, ukm and encrypted key bytes.
        final Key key = extractSecretKey(keyEncryptionAlgorithm, contentEncryptionAlgorithm, recipientInfo, ukm, contentEncryptionKey);
        // A single cipher is created per call and shared by every stream that wrap returns.
        final Cipher cipher = helper.createContentCipher(key, contentEncryptionAlgorithm);

        return new DecryptionOperator(new StreamDecryptor() {
            @Override
            public AlgorithmId getAlgorithm() {
                return contentEncryptionAlgorithm;
            }

            @Override
            public InputStream wrap(
                    final InputStream inputStream) {
                // Each wrapped stream is bound to that same Cipher instance.
                return new DecryptingInputStream(inputStream, cipher);
            }
        });
    }
}
