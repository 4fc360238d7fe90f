/*
 * Encrypts content under one shared AES key that serves directly as the content key. Each
 * constructor reduces its input to a SecretKey held by the DirectKeyProvider base. encrypt checks
 * the header's algorithm and key size before passing the cleartext to ContentCipher.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@ThreadSafeType
public class AesDirectEncrypter extends DirectKeyProvider implements ContentEncrypter {

    public AesDirectEncrypter(final SecretKey key) throws KeyLengthException {
        super(key);
    }

    public AesDirectEncrypter(final byte[] aesKey) throws KeyLengthException {
        this(new SecretKeySpec(aesKey, "AES"));
    }

    public AesDirectEncrypter(final OctetKey octKey) throws KeyLengthException {
        this(octKey.toSecretKey("AES"));
    }

    @Override
    public EncryptedParts encrypt(final EncryptionHeader header, final byte[] clearText) throws JOSEException {

        final KeyManagementAlgorithm alg = header.getAlgorithm();

        // Any key management algorithm other than DIRECT is refused, because the held key is used
        // as is and no content key is wrapped or agreed.
        if (! alg.equals(KeyManagementAlgorithm.DIRECT)) {
            throw new JOSEException(AlgorithmMessages.unsupportedAlgorithm(alg, supportedAlgorithms));
        }

        final ContentEncryptionMethod enc = header.getEncryptionMethod();

        // The key's size, measured by BitLength.of over its encoded bytes, must equal the key bit
        // length that the content method requires; on a mismatch encryption stops with
        // KeyLengthException.
        if (enc.getKeyBitLength() != BitLength.of(getKey().getEncoded())) {
            throw new KeyLengthException(enc.getKeyBitLength(), enc);
        }

        return ContentCipher.encrypt(header, clearText, getKey(), null, getCryptoContext());
    }
}
