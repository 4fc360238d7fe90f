/*
 * Builds a decryption operator for a password recipient: it unwraps the key from the descriptors,
 * MAC and IV, makes a cipher from that key and the second descriptor, and decrypts input streams
 * through that cipher.
 */
package unnamed;

import java.io.InputStream;
import java.security.Key;

import javax.crypto.Cipher;

import org.bouncycastle.cms.CMSException;

public class PasswordStreamRecipient extends PasswordRecipient {
    @Override
    public DecryptionOperator createOperator(AlgorithmDescriptor contentEncryptionKey, AlgorithmDescriptor macKey, byte[] mac, byte[] iv) throws CMSException {
        Key secretKey = unwrapKey(contentEncryptionKey, macKey, mac, iv);
        Cipher cipher = CipherFactory.createCipher(secretKey, macKey);

        return new DecryptionOperator(new StreamDecryptor() {
            @Override
            public AlgorithmDescriptor getAlgorithm() {
                return macKey;
            }

            @Override
            public InputStream getInputStream(InputStream policySet) {
                // Each call wraps its stream around the one cipher captured above, not a new one.
                return new DecryptingInputStream(policySet, cipher);
            }
        });
    }

    public PasswordStreamRecipient(char[] chars) {
	    super(chars);
    }
}
