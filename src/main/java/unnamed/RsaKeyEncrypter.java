package unnamed;

import com.nimbusds.jose.JOSEException;

import java.security.interfaces.RSAPublicKey;

import javax.crypto.SecretKey;

/**
 * RSA JWE encrypter: wraps a freshly generated content encryption key with
 * the public RSA key and encrypts the content with it.
 */
@ThreadSafeType
public class RsaKeyEncrypter extends RsaProviderBase implements ContentEncrypter {


    /**
     * The public RSA key.
     */
    private final RSAPublicKey publicKey;


    /**
     * Creates a new RSA encrypter.
     *
     * @param publicKey The public RSA key. Must not be {@code null}.
     *
     * @throws IllegalArgumentException If the public RSA key is {@code null}.
     */
    public RsaKeyEncrypter(final RSAPublicKey publicKey) {

        if (publicKey == null)
            throw new IllegalArgumentException("The public RSA key must not be null");

        this.publicKey = publicKey;
    }


    /**
     * Creates a new RSA encrypter.
     *
     * @param jwk The public RSA JWK. Must not be {@code null}.
     *
     * @throws JOSEException If the public RSA key can't be taken from the JWK.
     */
    public RsaKeyEncrypter(final RsaJwk jwk)
        throws JOSEException {

        // A null jwk throws NullPointerException here instead of the constructor's
        // IllegalArgumentException.
        this(jwk.toRsaPublicKey());
    }

    public RSAPublicKey getPublicKey() {
        return publicKey;
    }

    @Override
    public JweParts encrypt(final JweHeaderInfo header,
                            final byte[] clearText)
            throws JOSEException {

        KeyAlgorithm encAlg = header.getAlgorithm();


        // A new content encryption key is generated on every call, chosen by the header's
        // encryption method.
        final SecretKey contentMasterKey = ContentCryptoHelper.generateCek(header.getEncryptionMethod(), getJcaContext().getSecureRandom());


        final EncodedBytes encryptedKey;

        // The header's key algorithm selects the key wrap: RSA1_5, RSA_OAEP or RSA_OAEP_256. Any
        // other algorithm throws before any content is encrypted.
        if (encAlg.equals(KeyAlgorithm.RSA1_5)) {
            encryptedKey = EncodedBytes.encode(Rsa15KeyWrap.wrapKey(
                    publicKey,
                    contentMasterKey,
                    getJcaContext().getKeyEncryptionProvider()));
        } else if (encAlg.equals(KeyAlgorithm.RSA_OAEP)) {
            encryptedKey = EncodedBytes.encode(RsaOaepKeyWrap.wrapKey(
                    publicKey,
                    contentMasterKey,
                    getJcaContext().getKeyEncryptionProvider()));
        } else {
            if (!encAlg.equals(KeyAlgorithm.RSA_OAEP_256)) {
                throw new JOSEException(UnsupportedMessages.forAlgorithm(encAlg, SUPPORTED_ALGORITHMS));
            }
            encryptedKey = EncodedBytes.encode(RsaOaep256KeyWrap.wrapKey(
                    publicKey,
                    contentMasterKey,
                    getJcaContext().getKeyEncryptionProvider()));
        }

        // The same key that was wrapped into encryptedKey encrypts the content, so a recipient who
        // unwraps it can decrypt.
        return ContentCryptoHelper.encrypt(header, clearText, contentMasterKey, encryptedKey, getJcaContext());
    }

}
