/*
 * Encrypts content for the holder of an EC public key using ECDH-ES. Each encrypt call generates a
 * fresh ephemeral key pair on the recipient's curve and agrees a shared secret Z with the
 * recipient key. It then runs Z through the concat KDF to get a shared key. Depending on the
 * header's algorithm mode, that key is either used directly as the content encryption key or
 * serves as a key-encryption key that AES-wraps a random CEK. The ephemeral public key is added to
 * the header so the recipient can repeat the agreement, and ContentCrypto performs the content
 * encryption with providers from the inherited JCA context.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.ECDH;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

import javax.crypto.SecretKey;

@ThreadSafe
public class EcdhEsEncrypter extends EcdhCryptoProvider implements JweEncrypter {

    private final ECPublicKey publicKey;

    public EcdhEsEncrypter(ECPublicKey publicKey) throws JOSEException {

        // The curve is derived from the key's own domain parameters, so the superclass curve and
        // the stored key describe the same curve.
        super(Curve.forParameterSpec(publicKey.getParams()));

        this.publicKey = publicKey;
    }

    public EcdhEsEncrypter(EcKey publicJWK) throws JOSEException {

        super(publicJWK.getCurve());

        this.publicKey = publicJWK.toEcPublicKey();
    }

    public ECPublicKey getPublicKey() {

        return publicKey;
    }

    @Override
    public JweCryptoParts encrypt(final JweHeader header, final byte[] clearText)
            throws JOSEException {

        // Check JWE algorithm
        ECDH.AlgorithmMode algMode = ECDH.resolveAlgorithmMode(header.getAlgorithm());

        // The encryption method is only used in key-wrapping mode, to size the randomly generated
        // CEK.
        EncryptionMethod enc = header.getEncryptionMethod();

        // Generate ephemeral key pair
        KeyPair ephemeralKeyPair = generateEphemeralKeyPair(publicKey.getParams());

        // These casts hold because the pair comes from an "EC" KeyPairGenerator.
        ECPublicKey ephemeralPublicKey = (ECPublicKey) ephemeralKeyPair.getPublic();
        ECPrivateKey ephemeralPrivateKey = (ECPrivateKey) ephemeralKeyPair.getPrivate();

        // Begin with Z
        SecretKey Z = ECDH.deriveSharedSecret(
                publicKey,
                ephemeralPrivateKey,
                getJcaContext().getKeyEncryptionProvider());

        // The KDF uses the MAC provider
        getConcatKdf().getJcaContext().setProvider(getJcaContext().getMacProvider());

        // Derive shared key (CEK or KEK) Z -> KDF -> shared key
        SecretKey sharedKey = ECDH.deriveSharedKey(
                header, Z, getConcatKdf());

        SecretKey cek;
        Base64Url encryptedKey;

        // Only two modes are handled, and any other resolved mode ends in the exception below
        // rather than producing output.
        if (algMode.equals(ECDH.AlgorithmMode.DIRECT)) {

            // Direct encryption mode
            cek = sharedKey;

            // No key is wrapped in direct mode, so the result carries a null encrypted key and the
            // recipient rebuilds the CEK from the ephemeral key alone.
            encryptedKey = null;

        } else if (algMode.equals(ECDH.AlgorithmMode.KW)) {

            // Key wrapping mode
            cek = ContentCrypto.generateCek(enc, getJcaContext().getSecureRandom());

            // The random CEK is wrapped with the KDF output as the key-encryption key, and the
            // wrapped bytes are base64url-encoded for the output.
            encryptedKey = Base64Url.encode(AesKeyWrap.wrapCek(
                    cek,
                    sharedKey, getJcaContext().getKeyEncryptionProvider()));

        } else {
            throw new JOSEException("Unexpected JWE ECDH algorithm mode: " + algMode);
        }

        // Apply ephemeral public key to header builder
        JweHeader updatedHeader = new JweHeader.Builder(header)
                .ephemeralPublicKey(new EcKey.Builder(getCurve(), ephemeralPublicKey).build())
                .build();

        // The updated header, not the caller's original, must be passed here so that the ephemeral
        // public key appears in the result.
        return ContentCrypto.encrypt(updatedHeader, clearText, cek, encryptedKey, getJcaContext());
    }

    /**
     * Creates the one-time key pair on the same domain parameters as the recipient key, which the
     * ECDH agreement requires.
     */
    private KeyPair generateEphemeralKeyPair(final ECParameterSpec ecParameterSpec) throws JOSEException {

        Provider keProvider = getJcaContext().getKeyEncryptionProvider();

        try {

            KeyPairGenerator gen;

            // With no key-encryption provider configured, the generator comes from the default JCA
            // provider lookup.
            if (keProvider != null) {
                gen = KeyPairGenerator.getInstance("EC", keProvider);
            } else {
                gen = KeyPairGenerator.getInstance("EC");
            }

            gen.initialize(ecParameterSpec);

            return gen.generateKeyPair();

        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {

            // Both checked exceptions are rethrown as JOSEException, keeping the cause and its
            // message.
            throw new JOSEException("Couldn't generate ephemeral EC key pair: " + e.getMessage(), e);
        }
    }
}
